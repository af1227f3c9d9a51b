/*
 * Reports false for any page name and leaves the image view untouched.
 */
package shared

import android.widget.ImageView

object OnboardUtils{
    fun getOnbPageImage(string: String, imageView: ImageView): Boolean{
        return false
    }
}
