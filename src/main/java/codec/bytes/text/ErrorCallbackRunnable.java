/*
 * Reports to a reward video listener that an ad network type is unsupported: run calls onError
 * with code 12 and an ad holder built from the request's ad info, code -999 and a fixed message.
 */
package codec.bytes.text;

import com.mcto.sspsdk.IQYNative;

public class ErrorCallbackRunnable implements Runnable {

    public final IQYNative.RewardVideoAdListener rewardListener;

    public final AdRequest adRequest;

    public ErrorCallbackRunnable(
                                  QiAdLoader loader,
                                  IQYNative.RewardVideoAdListener rewardVideoAdListener,
                                  AdRequest mAdRequest) {
        this.rewardListener = rewardVideoAdListener;
        this.adRequest = mAdRequest;
    }

    /**
     * onError is called on whichever thread executes this Runnable.
     */
    @Override
    public void run() {
        rewardListener.onError(12,
                AdHolders.getAdHolder(adRequest.getAdInfo(), -999, "adn type not support!"));
    }
}
