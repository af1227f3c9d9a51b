package shared.rate

/**
 * What a [Rate] view reports: the stars given (null when the user declines to rate), the step to
 * the store page, and the end of the flow.
 */
interface RateListener {
    fun onRate(rate: Int?)
    fun onToStore()
    fun onEnd()
}
