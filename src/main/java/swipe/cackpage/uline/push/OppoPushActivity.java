/*
 * Activity that reads two string extras from its current intent and then finishes at once. It does
 * this both when it is first created and when it is reused with a new intent.
 */
package swipe.cackpage.uline.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import codec.bytes.text.StringDecoder;

public class OppoPushActivity extends AppCompatActivity {
    private void handleIntent() {
        if (getIntent() != null) {
            getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handleIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent() inside handleIntent returns this new
        // intent, not the one that created the activity.
        setIntent(intent);
        handleIntent();
    }
}
