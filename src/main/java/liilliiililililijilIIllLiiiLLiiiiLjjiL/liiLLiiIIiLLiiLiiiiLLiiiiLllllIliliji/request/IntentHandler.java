/*
 * Declares four void callbacks, each receiving an Android Intent to work on.
 */
package adsdk.core.request;

import android.content.Intent;

public interface IntentHandler {

  void addExtras(Intent intent);

  void prepareIntent(Intent intent);

  void setTag(Intent intent);

  void buildIntent(Intent intent);
}
