/*
 * Optional onboard display overrides for texts, images, the button and the close cross; every
 * field except buttonAnimate, which is false, defaults to null.
 */
package shared.onboardPaywall.data

data class OnboardViewConfigData(
    val titles: List<String?>? = null,
    val subtitles: List<String?>? = null,
    val texts: List<String>? = null,
    val images: List<String>? = null,
    val buttonText: String? = null,
    val buttonAcceptText: String? = null,
    val buttonColor: Int? = null,
    val buttonTextColor: Int? = null,
    val buttonAnimate: Boolean = false,
    val buttonAnimateColor: Int? = null,
    val closeVisible: Boolean? = null,
    val closeCrossTransparency: Int? = null
)
