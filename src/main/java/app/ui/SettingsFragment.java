/*
 * The settings list: feedback opens ClockFeedBackActivity, the privacy policy opens
 * PolicyToolsActivity with the policy page bundled in the assets.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvodor.backgroundblur.R;
import com.ixvodor.backgroundblur.setting.ClockFeedBackActivity;
import com.ixvodor.backgroundblur.setting.PolicyToolsActivity;

public final class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument leaves the view unattached. The fragment manager adds the returned
        // root to the container itself, so attaching it here would add it a second time.
        View root = inflater.inflate(R.layout.settings_fragment, container, false);
        // getActivity() is called at tap time, so each intent is built with whichever activity
        // hosts the fragment then.
        root.findViewById(R.id.open_feedback).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), ClockFeedBackActivity.class)));
        // Both extras go under the keys that PolicyToolsActivity.Companion supplies, so sender and
        // receiver share one pair of names. The title is the privacy_policy string and the content
        // is the privacy_policy_url string.
        root.findViewById(R.id.open_policy).setOnClickListener(v -> startActivity(
                new Intent(getActivity(), PolicyToolsActivity.class)
                        .putExtra(PolicyToolsActivity.Companion.getTitleKey(), getString(R.string.privacy_policy))
                        .putExtra(PolicyToolsActivity.Companion.getContentKey(), getString(R.string.privacy_policy_url))));
        return root;
    }
}
