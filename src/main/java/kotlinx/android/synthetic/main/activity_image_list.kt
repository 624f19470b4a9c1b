// The view accessor that the Kotlin Android Extensions plugin generated for activity_image_list.xml.
package kotlinx.android.synthetic.main.activity_image_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.obremex.screencastesycastsharing.R

val Activity.recyler: RecyclerView get() = findViewById(R.id.recyler)
