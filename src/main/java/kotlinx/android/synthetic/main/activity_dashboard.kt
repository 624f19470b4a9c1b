// The view accessors that the Kotlin Android Extensions plugin generated for activity_dashboard.xml.
package kotlinx.android.synthetic.main.activity_dashboard

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import app.obremex.screencastesycastsharing.R
import me.ibrahimsn.lib.SmoothBottomBar

val Activity.pager: ViewPager2 get() = findViewById(R.id.pager)

val Activity.bottomBar: SmoothBottomBar get() = findViewById(R.id.bottomBar)
