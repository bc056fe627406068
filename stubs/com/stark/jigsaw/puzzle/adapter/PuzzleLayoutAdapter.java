package com.stark.jigsaw.puzzle.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the puzzle library's layout list: a square preview per layout; a tap hands the
 * layout to the listener.
 */
public class PuzzleLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<PuzzleLayout> layouts = new ArrayList<>();
    private IOnItemClickListener listener;

    public void setLayouts(List<PuzzleLayout> layouts) {
        this.layouts.clear();
        this.layouts.addAll(layouts);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquarePuzzleView view = new SquarePuzzleView(parent.getContext(), null);
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setTouchEnable(false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        ((SquarePuzzleView) holder.itemView).setPuzzleLayout(layout);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(layout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    public interface IOnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout);
    }
}
