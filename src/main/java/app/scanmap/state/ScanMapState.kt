/*
 * Sealed set of scan screen states; only FoundState carries data, the count.
 */
package app.scanmap.state

sealed class ScanMapState {
    object IdleState: ScanMapState()
    object ScanningState: ScanMapState()
    class FoundState(val count: Int): ScanMapState() 
    object NotFoundState: ScanMapState()
}
