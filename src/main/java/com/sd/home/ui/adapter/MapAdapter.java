/*
 * Lists PoiInfo search results by name and address and tracks one selected row by its index. The
 * selected row's title is drawn in colorBlue and every other title in colorBlack.
 * setSelectPosition and setNewData move that index, and getSelectPoiInfo reads the item at it.
 */
package com.sd.home.ui.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sd.home.R;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    public PoiInfo selectPoiInfo;
    public int selectPosition = 0;
    public List<PoiInfo> data;

    public MapAdapter(int layoutResId, List<PoiInfo> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiInfo poiInfo) {
        baseViewHolder.setText(R.id.item_map_search_title, poiInfo.getName())
                .addOnClickListener(R.id.item_map_search_box)
                .setTextColor(R.id.item_map_search_title, mContext.getResources().getColor(
                        baseViewHolder.getPosition() == selectPosition ? R.color.colorBlue : R.color.colorBlack))
                .setText(R.id.item_map_search_desc, poiInfo.getAddress());
    }

    /**
     * Reads data at selectPosition, so the list must not be empty; with an empty list, get(0)
     * throws IndexOutOfBoundsException.
     */
    public PoiInfo getSelectPoiInfo() {
        return data.get(selectPosition);
    }

    @Override
    public void setNewData(List<PoiInfo> newData) {
        selectPosition = 0;
        super.setNewData(newData);
        // keep the selection source in step with the shown list
        data = getData();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Every row has to rebind so that both the old and the new selection are recoloured.
        notifyDataSetChanged();
    }
}
