package com.stark.jigsaw.puzzle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import camera.TaskDispatcher;

/**
 * Stand-in for the puzzle library's own collage screen: a puzzle view over the pictures in
 * {@link #pieces}, and a list of every layout for their count; picking one re-lays them.
 */
public class BasePuzzleActivity extends AppCompatActivity {
    public final List<Bitmap> pieces = new ArrayList<>();
    public PuzzleView puzzleView;
    public PuzzleLayoutAdapter layoutAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        puzzleView = new PuzzleView(this, null);
        root.addView(puzzleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutAdapter = new PuzzleLayoutAdapter();
        layoutAdapter.setOnItemClickListener(new TaskDispatcher(this, puzzleView));
        list.setAdapter(layoutAdapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        List<PuzzleLayout> layouts = PuzzleUtils.getPuzzleLayouts(Math.max(1, pieces.size()));
        layoutAdapter.setLayouts(layouts);
        onPuzzleLayoutClick(this, puzzleView, layouts.get(0));
    }

    /** Lays the pictures into the picked layout. */
    public static void onPuzzleLayoutClick(BasePuzzleActivity activity, PuzzleView puzzleView, PuzzleLayout layout) {
        puzzleView.setPuzzleLayout(layout);
        puzzleView.addPieces(activity.pieces);
    }
}
