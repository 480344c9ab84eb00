/*
 * Forwards page lifecycle events to an AdItem and keeps per-item objects in a SparseArray keyed by
 * the item key. onResult stores a non-null result under adItem.getItemKey(), getObject reads it
 * back, and handleMessage or restore remove it. Two fields couple the calls: onHide sets paused,
 * which suppresses reportEvent in handleMessage, and onAttach records lastType, which getObject
 * checks to clear paused again. Every method taking an AdItem returns early when it is null.
 */
package app.page.lifecycle;

import android.util.SparseArray;

import com.xfm.og.StringDecoder;

import ad.base.controller.AdItem;
import ad.base.controller.UploadPayload;
import ads.nativead.view.NativeAdData;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class PageManager {

    /***
     * 日志TAG
     */
    private String tag = PageManager.class.getSimpleName();
    /**
     * 由 onHide 置位
     */
    private boolean paused = false;
    /**
     * 最近一次 onAttach 的类型
     */
    private String lastType = "";

    /**
     * 数据
     */
    private SparseArray<Object> objects = new SparseArray<>();

    /**
     * 处理事件
     */
    public void handleMessage(AdItem adItem) {
        // A null item is ignored, so nothing is notified and no stored object is removed.
        if (adItem == null) {
            return;
        }

        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 168));
        String type = adItem.getType();
        // Items whose type differs from the constant are notified as hidden; a matching type
        // instead reports an event, but only while no onHide has set paused.
        if (!StringDecryptKt.decrypt2(new byte[]{}, 227).equals(type)) {
            adItem.notifyHidden();
        } else {
            if (!paused) {
                adItem.reportEvent(StringDecoder.decode(new byte[]{}, 230), StringDecryptKt.decrypt2(new byte[]{}, 49));
            }
        }
        // Both branches end by marking the item handled and dropping any object onResult stored
        // under its key.
        adItem.notifyHandled();
        removeItem(adItem.getItemKey());
    }


    public void restore(AdItem adItem, UploadPayload bean) {
        if (adItem == null) {
            return;
        }
        // Removal uses the key the item reports before the new payload is set on it.
        removeItem(adItem.getItemKey());
        adItem.setPayload(bean);
    }

    /**
     * 移除
     */
    public void removeItem(int hashCode) {
        // A key with no entry, or whose stored value is null, only logs; for example, a second
        // removeItem on the same key falls into the else branch.
        if (objects != null && objects.get(hashCode) != null) {
            objects.remove(hashCode);
            LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecryptKt.decrypt2(new byte[]{}, 180) + hashCode + StringDecryptKt.decrypt2(new byte[]{}, 26) + objects.size());
        } else {
            LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 107) + hashCode);
        }
    }

    /**
     * 绑定数据
     */
    public void bindPage(AdItem adItem, UploadPayload bean) {
        if (adItem == null) {
            return;
        }
        // Unlike adItem, bean is not null-checked: its title and body are read for logging, so
        // callers must pass a payload.
        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 187) + bean.getTitle() + StringDecryptKt.decrypt2(new byte[]{}, 211) + bean.getBody());
        adItem.setPayload(bean);
        // Author and timestamp are passed on only after the payload has been set on the item.
        adItem.notifyBound(bean.getAuthor(), bean.timestamp);
    }

    /**
     * 添加对象
     */
    public void putObject(int hashCode, Object templateId) {
        // SparseArray.put replaces an earlier value under the same key, so the logged size grows
        // only for new keys.
        objects.put(hashCode, templateId);
        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecryptKt.decrypt2(new byte[]{}, 150) + hashCode + StringDecryptKt.decrypt2(new byte[]{}, 239) + objects.size());
    }

    /**
     * 页面分离
     */
    public void onDetach(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecryptKt.decrypt2(new byte[]{}, 84));
        adItem.notifyDetached();

    }

    /**
     * 页面绑定
     */
    public void onAttach(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        // Remembered for getObject, which compares it with a constant to decide whether to clear
        // paused.
        lastType = adItem.getType();
        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecryptKt.decrypt2(new byte[]{}, 31));
        adItem.notifyAttached();
    }

    /**
     * 页面结果处理
     */
    public void onResult(AdItem adItem, Object object) {
        if (adItem == null) {
            return;
        }
        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecryptKt.decrypt2(new byte[]{}, 253));
        // Null results are not stored, so getObject for this key keeps returning whatever was
        // there before, or null.
        if (object != null) {
            putObject(adItem.getItemKey(), object);
        }
        adItem.notifyResult();
    }

    /**
     * 页面隐藏
     */
    public void onHide(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 149));
        adItem.notifyHidden();
        // Set after notifying; it stays true until getObject runs while lastType matches the
        // constant, and meanwhile handleMessage skips reportEvent.
        paused = true;
    }

    /**
     * 页面事件
     */
    public void onPageEvent(NativeAdData responseBean) {
        // responseBean itself is not null-checked; only a missing AdItem inside it is tolerated.
        AdItem adItem = responseBean.getAdParam();
        if (adItem == null) {
            return;
        }
        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 215));
        adItem.notifyPageEvent(responseBean);
    }

    /**
     * 按 key 取对象
     */
    public Object getObject(int templateId) {
        // Reading has a side effect: when the last attached type matches, paused is cleared, which
        // re-enables reportEvent in handleMessage.
        if (lastType.equals(StringDecoder.decode(new byte[]{}, 154))) {
            paused = false;
        }
        if (objects != null) {
            // Returns null for a key never stored or already removed.
            return objects.get(templateId);
        }
        return null;
    }


    /**
     * 页面摧毁
     */
    public void onDestroy(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        LogUtil.debugTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 81));
        adItem.notifyDestroyed();
    }
}
