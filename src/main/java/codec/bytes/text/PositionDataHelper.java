/*
 * Returns tab position data for an index. An index outside the list is extrapolated by shifting
 * the nearest end item horizontally in steps of its own width.
 */
package codec.bytes.text;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PositionDataHelper {

    /**
     * An empty list throws for every position, because the else branch reads index 0 or size - 1.
     */
    public static PositionData getPositionData(List<PositionData> positionDataList, int position) {
        int size = positionDataList.size();
        PositionData result;
        if (position >= 0 && position <= size - 1) {
            result = positionDataList.get(position);
        } else {
            result = new PositionData();
            PositionData reference;
            int offset;
            // With size 5, position 7 gives offset 7 - 5 + 1 = 3 widths past the last item.
            // Position -2 gives offset -2 widths before the first.
            if (position < 0) {
                offset = position;
                reference = positionDataList.get(0);
            } else {
                offset = position - size + 1;
                reference = positionDataList.get(size - 1);
            }
            result.mLeft = reference.mLeft + offset * reference.width();
            // Vertical bounds are copied unchanged; only horizontal edges shift.
            result.mTop = reference.mTop;
            result.mRight = reference.mRight + offset * reference.width();
            result.mBottom = reference.mBottom;
            result.mContentLeft = reference.mContentLeft + offset * reference.width();
            result.mContentTop = reference.mContentTop;
            result.mContentRight = reference.mContentRight + offset * reference.width();
            result.mContentBottom = reference.mContentBottom;
        }
        return result;
    }

}
