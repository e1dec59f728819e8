/*
 * Keeps a list of scan text items and stores a shuffled order of their indices in preferences,
 * from which a random few are marked as selected. Construction builds the items and, if nothing is
 * stored yet, shuffles and saves their indices. loadSelectedItems reads a prefix of the stored ids
 * and caches it, and applyIds flags the matching items. refreshSelection then either reshuffles or
 * drops the used prefix from storage. It also clears the cache so the next load draws again.
 */
package codec.bytes.text;

import android.text.TextUtils;
import android.util.SparseArray;

import com.quatatec.cleanking.ui.viruskill.model.ScanTextItemModel;
import com.quatatec.cleanking.utils.NumberUtils;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PrivacyItemManager {

    public static PrivacyItemManager instance;

    public final String[] texts = new String[]{};

    /**
     * Ids chosen by the last load; while non-null, loadSelectedItems reuses them instead of
     * drawing again.
     */
    public String[] cachedIds;
    public List<ScanTextItemModel> items;
    public List<String> randomIds;

    public ArrayList<ScanTextItemModel> selectedItems = new ArrayList<>();

    /**
     * Created on the first call and shared afterwards; the constructor reads preferences and may
     * write them.
     */
    public static PrivacyItemManager getInstance() {
        if (instance == null) {
            instance = new PrivacyItemManager();
        }
        return instance;
    }

    public PrivacyItemManager() {
        randomIds = new ArrayList<>(texts.length);
        items = new ArrayList<>(texts.length);
        initItems();
    }

    public final void saveIds(List<String> randomIds) {
        StringBuilder ids = new StringBuilder();

        for (String id : randomIds) {
            // Puts a decoded separator after each id. The delete below removes only one character,
            // so it strips the trailing separator only when that separator is a single character.
            ids.append(id).append(StringDecoder.decode(new byte[]{49}, new byte[]{}));
        }

        // 去掉末尾的分隔符
        if (ids.length() > 0) {
            ids.delete(ids.length() - 1, ids.length());
        }

        PreferenceUtil.savePrivacyItemRandomIds(ids.toString());
    }


    public List<ScanTextItemModel> loadSelectedItems() {
        String[] ids = cachedIds == null ? loadRandomIds() : cachedIds;
        cachedIds = ids;

        return applyIds(ids);
    }


    public final void shuffleIds() {
        Collections.shuffle(randomIds);
        saveIds(randomIds);
    }

    public final String[] loadRandomIds() {
        String[] ids = PreferenceUtil.getPrivacyItemRandomIds().split(StringDecoder.decode(new byte[]{-43}, new byte[]{-7, -7}));

        // 生成随机个数
        int count = NumberUtils.mathRandomInt(1, 3);
        // When the drawn count is at least the number of stored ids, all stored ids are returned;
        // five stored ids and a count of 2 yield the first two.
        String[] result = new String[count];

        if (count < ids.length) {
            System.arraycopy(ids, 0, result, 0, count);
            ids = result;
        }
        return ids;
    }

    /**
     * 刷新选择个数
     */
    public void refreshSelection() {
        String[] ids = PreferenceUtil.getPrivacyItemRandomIds().split(StringDecoder.decode(new byte[]{125}, new byte[]{}));
        //已经有使用过cachedIds
        if (cachedIds != null && cachedIds.length > 0) {
            int randomIdsLen = cachedIds.length;
            int idsLen = ids.length;
            // If the last load used up every stored id, no unused ids remain, so the full index
            // list is reshuffled and saved.
            if (idsLen <= randomIdsLen) {
                //ids数组重新打乱
                shuffleIds();
            } else {
                // Otherwise the used prefix is dropped: with five stored ids and two cached,
                // positions 2 to 4 are saved as the new list.
                int idsLen2 = idsLen - randomIdsLen;
                String[] result = new String[idsLen - randomIdsLen];

                System.arraycopy(ids, randomIdsLen, result, 0, idsLen2);
                List<String> lastIds = new ArrayList<>(Arrays.asList(result));
                saveIds(lastIds);
            }
            //缓存的偏好设置随机数组清空
            cachedIds = null;
            selectedItems.clear();
        }
    }

    public final List<ScanTextItemModel> applyIds(String[] ids) {
        selectedItems.clear();
        // Keyed by integer index. Duplicate ids collapse to one entry, and an id that is not an
        // integer makes parseInt throw NumberFormatException.
        SparseArray<String> selectedCache = new SparseArray<>(ids.length);
        for (String id : ids) {
            int index = Integer.parseInt(id);
            selectedCache.put(index, id);
        }

        for (ScanTextItemModel item : items) {
            String indexStr = selectedCache.get(item.index);
            item.selected = (!TextUtils.isEmpty(indexStr));
            if (!TextUtils.isEmpty(indexStr)) {
                selectedItems.add(item);
            }
        }

        // Returns every item with selected set on each one; the chosen subset is in selectedItems.
        return items;
    }

    public final void initItems() {
        int index = 0;
        for (String text : texts) {
            ScanTextItemModel item = new ScanTextItemModel();
            item.index = index;
            item.text = text;
            items.add(item);
            randomIds.add(String.valueOf(index));
            index++;
        }

        // Ids are generated only when none are stored, so later instances keep the saved order.
        if (TextUtils.isEmpty(PreferenceUtil.getPrivacyItemRandomIds())) {
            shuffleIds();
        }
    }

    public ArrayList<ScanTextItemModel> getSelectedItems() {
        // Returns the live list, which applyIds and refreshSelection clear and refill.
        return selectedItems;
    }
}
