/*
 * Shows the channel list in the sliding menu and switches the store area to a channel's book grid
 * when a row is tapped. Channels come from DataCache once the activity is created. A tap records
 * the position for ChannelAdapter's highlight, redraws the list and passes a new BookGridFragment
 * to HomeActivity.
 */
package com.bridefen.android.screen.phone.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bridefen.android.account.DataCache;
import com.bridefen.android.models.Channel;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;

import java.util.List;

public class ChannelListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * ChannelAdapter reads this list directly; it is the list object held by DataCache.
     */
    List channels;

    private ListView channelList;

    /**
     * 列表adapter
     */
    private ChannelAdapter channelAdapter;

    public static final String TAG = "ChannelFragment";

    /**
     * 选中position
     */
    int selectedPosition;

    public ChannelListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        channels = DataCache.getInstance().channels;
        // The list is looked up in the activity's views, not in this fragment's own view, so a
        // view with the id channel_list must be attached to the activity by this point.
        channelList = (ListView) getActivity().findViewById(R.id.channel_list);
        channelAdapter = new ChannelAdapter(this, getActivity());
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(this);
        channelList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    private void switchFragment(Fragment fragment) {
        // A detached fragment does nothing, and hosts other than HomeActivity ignore the switch.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            homeActivity.showStoreFragment(fragment);
        }
    }

    /**
     * Runs after HomeActivity showed a channel's books: slides the menu shut so that they are in
     * view.
     */
    void closeMenu() {
        ((HomeActivity) getActivity()).getSlidingMenu().showContent();
    }

    /**
     * The header's channel button: slides the menu open, or shut when it shows.
     */
    void toggleMenu() {
        ((HomeActivity) getActivity()).getSlidingMenu().toggle();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // Change fragment
        BookGridFragment fragment = BookGridFragment.newInstance((Channel) channels.get(position));
        // selectedPosition starts at 0, so the first row is highlighted before any tap.
        selectedPosition = position;
        channelAdapter.notifyDataSetChanged();
        if (fragment != null) {
            switchFragment(fragment);
        }
    }

}
