/*
 * Shows a name passed in at creation. newInstance stores the name in the arguments bundle under
 * "type_name", and onCreate reads it back into mFragmentName. lazyLoadShow then puts it into the
 * bound TextView and logs it.
 */
package com.sd.home.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.sd.home.R;
import com.winks.utils.base.BaseFragment;

public class TestFragment extends BaseFragment {
    private final static String TAG = "TestFragment";

    @BindView(R.id.fragment_test_text)
    TextView mName;

    private String mFragmentName;

    public static TestFragment newInstance(String name) {
        Bundle args = new Bundle();
        // Stored with putSerializable but read in onCreate with getString, which returns it
        // because the stored value is a String.
        args.putSerializable("type_name", name);
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadShow() {
        mName.setText(mFragmentName);
        Log.e(TAG, "Fragment: " + mFragmentName);
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_test;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the fragment having been created through newInstance, which is what sets the
        // arguments.
        mFragmentName = getArguments().getString("type_name");
    }

}
