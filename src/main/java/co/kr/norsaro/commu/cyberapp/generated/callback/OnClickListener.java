package co.kr.norsaro.commu.cyberapp.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @java.lang.Override
    public void onClick(android.view.View arg0) {
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
