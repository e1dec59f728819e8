// Stand-in for the vivo push SDK (not on Maven Central): the result of a push switch request.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
