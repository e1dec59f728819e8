/*
 * Parent row for an expandable list adapter whose children are CacheChild items, always reporting
 * item type 1 and level 0. It carries parent position, child position and count as plain public
 * fields that callers set; setTitle and setExpandedState store nothing.
 */
package codec.bytes.text;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandableItemEntity extends AbstractExpandableItem<CacheChild> implements MultiItemEntity {

    //绑定parentPosition(父布局的位置)
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int childPosition;
    public void setChildPosition(int position){
        this.childPosition = position;
    }

    public int getChildPosition(){
        return this.childPosition;
    }

    public int parentPosition;
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getParentPosition(){
        return parentPosition;
    }


    /**
     * Type 1 is the view-type key the adapter uses to pick this row's layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Level 0 marks this as a top-level item in the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    // 以下两个方法为空实现
    public void setTitle(String title) {
    }

    public void setExpandedState(boolean isExpanded) {

    }

}
