/*
 * Wraps another adapter so the list appears endless. It reports Integer.MAX_VALUE items and maps
 * each position onto the wrapped adapter as the position modulo that adapter's item count.
 * Observers registered by a RecyclerView are passed to the wrapped adapter, so they hear its
 * notifications directly. Notifications raised on this adapter reach an internal observer, which
 * reissues them on the wrapped adapter with the start position wrapped. Every other callback is
 * delegated unchanged.
 */
package com.lanroren.android.util.views;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LoopingAdapter extends RecyclerView.Adapter {
  private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      // A full refresh is forwarded as is.
      LoopingAdapter.getWrappedAdapter(LoopingAdapter.this).notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      LoopingAdapter.getWrappedAdapter(LoopingAdapter.this).notifyItemRangeChanged(LoopingAdapter.getWrappedPosition(LoopingAdapter.this, positionStart), itemCount, payload);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      LoopingAdapter.getWrappedAdapter(LoopingAdapter.this).notifyItemRangeChanged(LoopingAdapter.getWrappedPosition(LoopingAdapter.this, positionStart), itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      // Only the start is wrapped; start 7 and count 3 over 5 items become start 2 and count 3 on
      // the wrapped adapter.
      LoopingAdapter.getWrappedAdapter(LoopingAdapter.this).notifyItemRangeInserted(LoopingAdapter.getWrappedPosition(LoopingAdapter.this, positionStart), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      LoopingAdapter.getWrappedAdapter(LoopingAdapter.this).notifyItemRangeRemoved(LoopingAdapter.getWrappedPosition(LoopingAdapter.this, positionStart), itemCount);
    }
  };
  private final RecyclerView.Adapter wrappedAdapter;

  private int wrapPosition(int position) {
    // With 5 items, position 12 maps to 2. An empty wrapped adapter makes this throw
    // ArithmeticException.
    int wrappedPosition = position % this.getWrappedItemCount();
    return wrappedPosition;
  }

  @Override
  public int getItemCount() {
    // The size is fixed at the largest int whatever the wrapped adapter holds, so every position
    // is passed through wrapPosition.
    return Integer.MAX_VALUE;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    this.wrappedAdapter.onBindViewHolder(holder, this.wrapPosition(position), payloads);
  }

  @Override
  public void setHasStableIds(boolean hasStableIds) {
    super.setHasStableIds(hasStableIds);
    this.wrappedAdapter.setHasStableIds(hasStableIds);
  }

  @Override
  public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    // Pairs with registerAdapterDataObserver, which also goes to the wrapped adapter.
    this.wrappedAdapter.unregisterAdapterDataObserver(observer);
  }

  @Override
  public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
    return this.wrappedAdapter.onFailedToRecycleView(holder);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    this.wrappedAdapter.onViewAttachedToWindow(holder);
  }

  @Override
  public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    // RecyclerView's observer lands on the wrapped adapter, so that adapter's own notifications
    // reach the view directly with unwrapped positions.
    this.wrappedAdapter.registerAdapterDataObserver(observer);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    this.wrappedAdapter.onViewRecycled(holder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    this.wrappedAdapter.onViewDetachedFromWindow(holder);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.wrappedAdapter.onBindViewHolder(holder, this.wrapPosition(position));
  }

  @Override
  public long getItemId(int position) {
    return this.wrappedAdapter.getItemId(this.wrapPosition(position));
  }

  @Override
  public int getItemViewType(int position) {
    return this.wrappedAdapter.getItemViewType(this.wrapPosition(position));
  }

  public int getWrappedItemCount() {
    return this.wrappedAdapter.getItemCount();
  }

  public LoopingAdapter(RecyclerView.Adapter wrappedAdapter) {
    this.wrappedAdapter = wrappedAdapter;
    // Set through super before any observer is registered, since RecyclerView.Adapter refuses to
    // change stable ids once observers exist. Calling the override instead would also push the
    // flag back to the wrapped adapter.
    super.setHasStableIds(wrappedAdapter.hasStableIds());
    // super is used because the override would register the internal observer on the wrapped
    // adapter, where it would reissue that adapter's own notifications.
    super.registerAdapterDataObserver(this.observer);
  }

  /**
   * Static accessors let the anonymous observer reach the wrapped adapter and the position
   * mapping.
   */
  static RecyclerView.Adapter getWrappedAdapter(LoopingAdapter adapter) {
    return adapter.wrappedAdapter;
  }

  static int getWrappedPosition(LoopingAdapter adapter, int position) {
    return adapter.wrapPosition(position);
  }
}
