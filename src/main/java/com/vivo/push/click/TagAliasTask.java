/*
 * Applies a tag and alias update carried in a ListCommand. Entries of the first list become tags
 * to add or remove, and entries of the second become aliases to add or remove, depending on which
 * of two prefixes they start with. Tag changes are applied directly through PushManager2. The
 * command's callback is then dispatched, and an AliasSyncTask is posted with the code, both lists
 * and the request id. Additions and removals each go through this sequence separately.
 */
package com.vivo.push.click;

import com.vivo.push.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

public final class TagAliasTask extends BasePushCommand {
    public TagAliasTask(com.vivo.push.PushCommand2 commandm) {
        super(commandm);
    }

    /**
     * Handle the command.
     */
    @Override
    public final void handle(com.vivo.push.PushCommand2 commandm) {
        com.vivo.push.command.ListCommand commandm2 = (com.vivo.push.command.ListCommand)commandm;
        List<String> newTag = commandm2.getFirstList();
        List<String> oldTag = commandm2.getSecondList();

        List<String> tagAddList = new ArrayList<String>();
        List<String> tagDelList = new ArrayList<String>();
        List<String> aliasAddList = new ArrayList<String>();
        List<String> aliasDelList = new ArrayList<String>();

        // The command's count serves as the callback code passed to dispatchCallback and
        // AliasSyncTask.
        int callBackCode = commandm2.getCount();
        com.vivo.push.util.LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + callBackCode);
        String requestId = commandm2.getText();

        // A null list is skipped, and an entry that starts with neither prefix is dropped. The
        // removal prefix is tested first, so an entry that would match both counts as a removal.
        if (newTag != null) {
            for (String tag : newTag) {
                if(tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    tagDelList.add(tag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } else if(tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    tagAddList.add(tag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                }
            }
        }
        if (oldTag != null) {
            for (String tag : oldTag) {
                // The second list uses the same prefix scheme but fills the alias lists. These are
                // only handed to AliasSyncTask and are not applied here.
                if(tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    aliasDelList.add(tag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } else if(tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    aliasAddList.add(tag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                }
            }
        }

        if (tagAddList.size() > 0 || aliasAddList.size() > 0) {
            com.vivo.push.util.LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tagAddList + StringDecoder.decode(new byte[]{}, new byte[]{}) + aliasAddList + StringDecoder.decode(new byte[]{}, new byte[]{}) + callBackCode);
            if (tagAddList.size() > 0) {
                com.vivo.push.PushManager2.getInstance().addTags(tagAddList);
            }
            // The callback is dispatched with the command text, which is the same value held in
            // requestId.
            com.vivo.push.PushManager2.getInstance().dispatchCallback(commandm2.getText(), callBackCode);
            TaskExecutor.post(new AliasSyncTask(this, callBackCode, tagAddList, aliasAddList, requestId));
        }
        // This block runs independently of the add block. A command with both additions and
        // removals therefore dispatches the callback twice and posts two sync tasks.
        if (tagDelList.size() > 0 || aliasDelList.size() > 0) {
            com.vivo.push.util.LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tagAddList + StringDecoder.decode(new byte[]{}, new byte[]{}) + aliasAddList + StringDecoder.decode(new byte[]{}, new byte[]{}) + callBackCode);
            if (tagDelList.size() > 0) {
                com.vivo.push.PushManager2.getInstance().removeTags(tagDelList);
            }
            com.vivo.push.PushManager2.getInstance().dispatchCallback(commandm2.getText(), callBackCode);
            TaskExecutor.post(new AliasSyncTask(this, callBackCode, tagDelList, aliasDelList, requestId));
        }
    }
}
