#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path and links all resources with Debian's aapt into R.java and
# target/resources.ap_ (read by Robolectric).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=()
packages=()
unpack() { # aar, folder its classes go to
    local d=$T/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ -d "$d/res" ]; then
        # aapt 1 wants <item type="id"> where newer AARs write <id name="…"/>.
        { grep -rls '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
        # android:lStar is newer than the API 29 framework aapt links against.
        { grep -rls 'android:lStar' "$d/res/values" || true; } | xargs -r sed -i '/<attr name="android:lStar"\s*\/>/d'
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        local p
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        # androidx.cardview's R.java is part of the app's sources.
        [ "$p" != androidx.cardview ] && packages+=("$p")
    fi
    return 0
}
for aar in $T/aars/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${res[@]}" -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_
# The dropped android:lStar entry reads the index of the library's own lStar attribute.
find $T/generated-sources/r -name R.java -exec sed -i -E \
    's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' {} +
