/*
 * Implements QiAd.InteractionListener without declaring any members of its own.
 */
package codec.bytes.text;

import com.mcto.unionsdk.QiAd;

public class InteractionListenerStub implements QiAd.InteractionListener {}
