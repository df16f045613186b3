/*
 * Shows a sectioned list in which title entries and item entries from one list of
 * ClassifyRightBean share the adapter. getItemViewType maps titles to type 0 and items to type 1,
 * and onCreateViewHolder inflates the matching layout. The ViewHolder looks up only the views that
 * layout has, so onBindViewHolder must branch on the same type before touching them. Only item
 * rows get an image loaded with Glide and a click listener that reports the position to the
 * RvListener; title rows just show their name.
 */
package com.sd.home.ui.fragment.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sd.home.R;
import com.sd.home.bean.ClassifyRightBean;
import com.sd.home.ui.fragment.classify.listener.RvListener;

import java.util.List;

public class ClassifyRightAdapter extends RecyclerView.Adapter<ClassifyRightAdapter.ViewHolder> {
    private List<ClassifyRightBean> list;
    private Context mContext;
    private RvListener rvListener;

    public ClassifyRightAdapter(Context context, List<ClassifyRightBean> list, RvListener rvListener) {
        this.list = list;
        this.mContext = context;
        this.rvListener = rvListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for title entries and 1 for everything else. The same two values select both
        // the layout and the holder views used in binding.
        if(!list.get(position).isTitle()){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Uses the type recorded in the holder rather than recomputing it from the bean. The
        // holder's fields for the other type are null, so this branch keeps binding away from
        // them.
        if(holder.viewType != 0){
            holder.mDescTextView.setText(list.get(position).getName());
            // Glide loads the bean's image source into the row's ImageView, with the request
            // scoped to the adapter's context.
            Glide.with(mContext).load(list.get(position).getImgsrc()).into(holder.mImageView);
            holder.mRightContextBox.setOnClickListener(v -> {
                if(rvListener != null){
                    rvListener.onItemClick(v.getId(), position);
                }
            });
        }else{
            holder.mTitleTextView.setText(list.get(position).getName());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.item_right_title : R.layout.item_right_classify, parent, false);
        return new ViewHolder(itemView, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private TextView mDescTextView;
        private ImageView mImageView;
        private LinearLayout mRightContextBox;
        /**
         * Type the holder was created for, kept so binding knows which of the view fields were
         * looked up.
         */
        private int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            // Looks up only the views present in the inflated layout; the fields for the other
            // layout stay null.
            if(viewType != 0){
                mDescTextView = itemView.findViewById(R.id.item_right_classify_desc);
                mImageView = itemView.findViewById(R.id.item_right_classify_img);
                mRightContextBox = itemView.findViewById(R.id.item_right_context_box);
            }else{
                mTitleTextView = itemView.findViewById(R.id.item_right_classify_title);
            }
        }
    }
}
