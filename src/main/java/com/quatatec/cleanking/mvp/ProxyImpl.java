/*
 * Injects presenters into a view by reflection and later detaches them. bindPresenter scans the
 * view class for @InjectPresenter fields, creates each presenter with its no-argument constructor,
 * attaches it to the view, stores it in the field and records it; unbindPresenter detaches every
 * recorded presenter and drops the list.
 */
package com.quatatec.cleanking.mvp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

public class ProxyImpl implements IProxy{

    private IBaseView mView;

    private List<BasePresenter> mInjectPresenters;

    public ProxyImpl(IBaseView view){
        mView = view;
        mInjectPresenters = new ArrayList<>();
    }

    @Override
    public void bindPresenter() {
        // getDeclaredFields covers only the view's own class, so annotated fields declared in a
        // superclass are not injected.
        Field[] fields = mView.getClass().getDeclaredFields();
        for (Field field : fields) {
            InjectPresenter presenterAnnotation = field.getAnnotation(InjectPresenter.class);
            if (presenterAnnotation != null) {
                try {
                    Class<?> presenterCls = field.getType();
                    // The field type must be a concrete class with an accessible no-argument
                    // constructor; otherwise the exception is printed, the field stays null and
                    // the loop moves on.
                    BasePresenter presenter = (BasePresenter) presenterCls.newInstance();
                    presenter.attach(mView);
                    // Lets private annotated fields be written.
                    field.setAccessible(true);
                    field.set(mView,presenter);
                    mInjectPresenters.add(presenter);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    // A field type that is not a BasePresenter stops binding with an unchecked
                    // exception instead of being skipped.
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public void unbindPresenter() {
        if(mInjectPresenters == null){
            return;
        }

        for (BasePresenter presenter : mInjectPresenters) {
            if(presenter != null){
                presenter.detach();
            }
        }
        mInjectPresenters.clear();
        // Nulling the list makes a repeated unbindPresenter return at the check above.
        mInjectPresenters = null;
    }
}
