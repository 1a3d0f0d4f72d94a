package kr.co.selreren.activity;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * A fragment whose content sits under a loading cover until hideLoading takes it away.
 */
public class LoadingFragment extends Fragment {
    private FrameLayout root;
    private FrameLayout cover;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(getActivity());
        return root;
    }

    // puts the content in the root, with the loading cover over it
    public void showLoading(View content) {
        cover = new FrameLayout(getActivity());
        cover.setBackgroundColor(Color.WHITE);
        // A clickable cover takes the touches, so the content under it cannot be used while it is
        // up.
        cover.setClickable(true);
        cover.addView(new ProgressBar(getActivity()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Content goes in before the cover, so the cover is drawn over it.
        // AppTestBase.loadingShown relies on this order and reads child 1 as the cover.
        root.addView(content);
        root.addView(cover);
    }

    /**
     * True hides the cover; false brings it back up over the same content.
     */
    public void hideLoading(boolean hide) {
        cover.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public Messenger getMessenger() {
        return new Messenger();
    }

    /**
     * Shows short texts to the user.
     */
    public class Messenger {
        public void showMessage(String msg) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
