/*
 * RecyclerView adapter over an internal list. onCreateViewHolder wraps the subclass's binding in a
 * holder and attaches a click listener. onBindViewHolder passes the holder and that row's item to
 * convert. addData and setNewData change the list and send the matching notify call.
 */
package we.ketone.titration.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are ViewBindings: createViewBinding makes a row, convert fills it with its item.
 */
public abstract class BaseBindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseBindingAdapter.BaseBindViewHolder<VB>> {

    /**
     * The adapter's own list, and getData hands out this same reference. Changing it directly
     * skips the notify calls, so the RecyclerView does not show the change until something
     * notifies it.
     */
    private final List<T> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    protected abstract VB createViewBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract void convert(BaseBindViewHolder<VB> holder, T item);

    @NonNull
    @Override
    public BaseBindViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseBindViewHolder<VB> holder = new BaseBindViewHolder<>(createViewBinding(LayoutInflater.from(parent.getContext()), parent));
        // Set once per holder at creation. The position is read at click time because the holder
        // is reused for other rows.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // Clicks with no listener, or while the row has no adapter position (NO_POSITION, as
            // while it is being removed), are dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindViewHolder<VB> holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    public void addData(T item) {
        data.add(item);
        // Notifies only the new last position: with 3 rows, the item lands at index 3.
        notifyItemInserted(data.size() - 1);
    }

    /** Replaces all rows with the items of list. */
    public void setNewData(List<T> list) {
        data.clear();
        // A null list just leaves the adapter empty.
        if (list != null) {
            data.addAll(list);
        }
        // Signals a full change, so RecyclerView rebinds all rows without item animations.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseBindingAdapter<?, ?> adapter, View view, int position);
    }

    public static class BaseBindViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public BaseBindViewHolder(VB binding) {
            // The item view is the binding's root.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
