// Stand-in for Groupie 2.10 (com.xwray.groupie): a RecyclerView adapter over groups, diffing updates with
// the items' isSameAs / hasSameContentAs / getChangePayload.
package com.xwray.groupie;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Maps flat adapter positions onto a list of groups as Groupie's adapter does, but binding hands
 * items no click or long-click listeners: Groupie's adapter offers setOnItemClickListener and
 * setOnItemLongClickListener and attaches them to the root views of clickable items, while here
 * rows get no click handling from the adapter. onFailedToRecycleView is not overridden, so
 * RecyclerView's default answer of false is used where Groupie returns the item's isRecyclable.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "groupie-diff");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Group> groups = new ArrayList<>();
    private Item lastItemForViewTypeLookup;
    private int asyncGeneration;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item<VH> item = getItemForViewType(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        Item item = getItem(position);
        holder.bind(item);
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        Item item = holder.getItem();
        if (item != null) item.onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        Item item = holder.getItem();
        if (item != null) item.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @SuppressWarnings("unchecked")
    private Item<VH> getItemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @Override
    public int getItemCount() {
        return countOf(groups);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public Item getItem(VH holder) {
        return holder.getItem();
    }

    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + offset + " items");
    }

    public int getAdapterPosition(Item item) {
        int offset = 0;
        for (Group group : groups) {
            int index = group.getPosition(item);
            if (index >= 0) return offset + index;
            offset += group.getItemCount();
        }
        return -1;
    }

    private int getAdapterPosition(Group group) {
        int offset = 0;
        for (Group g : groups) {
            if (g == group) return offset;
            offset += g.getItemCount();
        }
        return -1;
    }

    public void add(Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            count += group.getItemCount();
        }
        groups.addAll(newGroups);
        notifyItemRangeInserted(start, count);
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    public void replaceAll(Collection<? extends Group> newGroups) {
        setGroups(newGroups);
        notifyDataSetChanged();
    }

    public void update(Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(Collection<? extends Group> newGroups, boolean detectMoves) {
        asyncGeneration++;
        List<Group> snapshot = new ArrayList<>(newGroups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new Callback(new ArrayList<>(groups), snapshot), detectMoves);
        apply(snapshot, diff);
    }

    public void updateAsync(List<? extends Group> newGroups) {
        int generation = ++asyncGeneration;
        List<Group> oldGroups = new ArrayList<>(groups);
        List<Group> snapshot = new ArrayList<>(newGroups);
        DIFF_EXECUTOR.execute(() -> {
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new Callback(oldGroups, snapshot), true);
            mainHandler.post(() -> {
                if (generation == asyncGeneration) apply(snapshot, diff);
            });
        });
    }

    private void apply(List<Group> newGroups, DiffUtil.DiffResult diff) {
        setGroups(newGroups);
        diff.dispatchUpdatesTo(this);
    }

    private void setGroups(Collection<? extends Group> newGroups) {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) group.registerGroupDataObserver(this);
    }

    @Override
    public void onChanged(Group group) {
        int position = getAdapterPosition(group);
        if (position >= 0) notifyItemRangeChanged(position, group.getItemCount());
    }

    @Override
    public void onItemChanged(Group group, int position) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemChanged(start + position);
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemChanged(start + position, payload);
    }

    private static int countOf(Collection<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    private static Item itemAt(List<Group> groups, int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    private static final class Callback extends DiffUtil.Callback {
        private final List<Group> oldGroups;
        private final List<Group> newGroups;
        private final int oldCount;
        private final int newCount;

        Callback(List<Group> oldGroups, List<Group> newGroups) {
            this.oldGroups = oldGroups;
            this.newGroups = newGroups;
            this.oldCount = countOf(oldGroups);
            this.newCount = countOf(newGroups);
        }

        @Override
        public int getOldListSize() {
            return oldCount;
        }

        @Override
        public int getNewListSize() {
            return newCount;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return itemAt(newGroups, newItemPosition).isSameAs(itemAt(oldGroups, oldItemPosition));
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return itemAt(newGroups, newItemPosition).hasSameContentAs(itemAt(oldGroups, oldItemPosition));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return itemAt(oldGroups, oldItemPosition).getChangePayload(itemAt(newGroups, newItemPosition));
        }
    }
}
