/*
 * Lists category names in a single-selection column. One position, starting at 0, is drawn as
 * selected with a green label, a visible indicator view and a white background. The other rows get
 * gray text, a hidden indicator and a light gray background. Taps are reported to the RvListener
 * with the tapped view's id and position. The adapter does not change the selection itself, so the
 * caller must call setSelectedPosition to move the highlight.
 */
package com.sd.home.ui.fragment.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.home.R;
import com.sd.home.ui.fragment.classify.listener.RvListener;

import java.util.List;

public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.ViewHolder> {
    private List<String> list;
    private Context mContext;
    /**
     * Index of the highlighted row. It is not range-checked, so a value outside the list
     * highlights no row.
     */
    private int mSelectedPosition = 0;
    private RvListener rvListener;

    public ClassifyLeftAdapter(List<String> list, Context context, RvListener rvListener) {
        this.list = list;
        this.mContext = context;
        this.rvListener = rvListener;
    }


    public void setSelectedPosition(int position){
        mSelectedPosition = position;
        // Rebinds every row, because both the previously selected row and the newly selected row
        // need restyling.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTextView.setText(list.get(position));
        holder.mTextView.setTextColor(mContext.getResources().getColor(mSelectedPosition == position ? R.color.colorGreen_3EFFD0 : R.color.colorGray_707070));
        // INVISIBLE rather than GONE keeps the indicator's space, so the text does not shift when
        // the selection changes.
        holder.mView.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        holder.mClassifyBox.setBackgroundColor(mContext.getResources().getColor(mSelectedPosition == position ? R.color.colorWhite : R.color.colorGray_F7F7F7));
        // The listener captures the position from this bind. The id passed is that of the box
        // view, which is the same in every row, so the position is what identifies the item.
        holder.mClassifyBox.setOnClickListener(v -> {
            if(rvListener != null){
                rvListener.onItemClick(v.getId(), position);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_left_classify, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private View mView;
        private LinearLayout mClassifyBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView.findViewById(R.id.item_left_classify_view);
            mTextView = itemView.findViewById(R.id.item_left_classify_title);
            mClassifyBox = itemView.findViewById(R.id.item_left_classify_box);
        }
    }
}
