/*
 * Contract for JavaScript calls, where dispatch handles an action and evaluate returns data to the
 * page.
 */
package codec.bytes.text

interface ScriptBridge {
    /**
     * 处理Js的逻辑
     */
    fun dispatch(action: Any?, context: BridgeContext, payload: Any?)

    /**
     * 向h5提供数据
     */
    fun evaluate(action: Any?, context: BridgeContext): Any?
}
