/*
 * Implements QiClient.AdListener around a reward video listener. The constructor accepts the
 * loader, request and request time as well, but keeps only the listener.
 */
package codec.bytes.text;

import com.mcto.sspsdk.IQYNative;
import com.mcto.unionsdk.QiClient;

public class RewardAdListenerAdapter implements QiClient.AdListener {

    public final IQYNative.RewardVideoAdListener rewardListener;

    public RewardAdListenerAdapter(QiAdLoader loader,
                                   AdRequest mAdRequest,
                                   IQYNative.RewardVideoAdListener rewardVideoAdListener,
                                   long requestTime) {
        this.rewardListener = rewardVideoAdListener;
    }

}
