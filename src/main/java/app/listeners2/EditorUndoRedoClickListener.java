/*
 * Dispatches four editor toolbar actions by the int given at construction: kind 0 opens the
 * sticker panel, kind 1 starts text entry in a TextFragment, kind 2 undoes and any other kind
 * redoes. Undo and redo act on whichever history the activity's mode selects. In mode 1 they move
 * historyIndex through the PhotoEditorView's bitmapHistory list, and in mode 4 they move groups of
 * strokes between the BrushView's undoStack and redoStack and keep the DrawController's view lists
 * in step. In any other mode they do nothing.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.AI.photoEditor.removeBg.Editor.PhotoEditorView;
import com.AI.photoEditor.removeBg.activities.EditorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import app.textedit.TextFragment;
import drawing.DrawController;
import drawing.BrushView;
import drawing.CanvasChangeListener;
import drawing.DrawnStroke;

public final class EditorUndoRedoClickListener implements View.OnClickListener {
    public final int kind;
    public final EditorActivity activity;

    public EditorUndoRedoClickListener(EditorActivity editorActivity, int i) {
        this.kind = i;
        this.activity = editorActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EditorActivity editorActivity = this.activity;
        switch (i) {
            case 0:
                editorActivity.addStickerButton.setVisibility(View.GONE);
                editorActivity.slideUp(editorActivity.stickersPanel);
                return;
            case 1:
                editorActivity.photoEditorView.setHandlingSticker(null);
                // The handled sticker is cleared before the text fragment is created, and the
                // fragment's colorPicker field is then set to an EditorCallbacks bound to this
                // activity.
                TextFragment textFragment = TextFragment.newInstance(editorActivity);
                editorActivity.getClass();
                textFragment.colorPicker = new EditorCallbacks(editorActivity);
                return;
            case 2:
                // Undo: mode 1 steps back through the image history, mode 4 through the brush strokes
                if (editorActivity.mode != 1) {
                    if (editorActivity.mode == 4) {
                        BrushView brushView = (BrushView) editorActivity.drawController.brushView;
                        // Without a BrushView there is nothing to undo, and the branch returns
                        // without effect.
                        if (brushView != null) {
                            Stack undoStack = brushView.undoStack;
                            if (!undoStack.empty()) {
                                // Each undo entry is a whole list of strokes, so one undo removes
                                // every stroke in that group; the group moves to redoStack so that
                                // redo can restore it.
                                List list = (List) undoStack.pop();
                                brushView.redoStack.push(list);
                                brushView.strokes.removeAll(list);
                                brushView.invalidate();
                            }
                            CanvasChangeListener listener = brushView.canvasChangeListener;
                            if (listener != null) {
                                DrawController drawController = (DrawController) listener;
                                List list2 = (List) drawController.addedViews;
                                // This rollback runs even when undoStack was empty: the last view
                                // in addedViews is removed and kept in redoViews, but only
                                // non-brush views are detached from the parent, so the BrushView
                                // itself stays attached.
                                if (list2.size() > 0) {
                                    View view2 = (View) list2.remove(list2.size() - 1);
                                    if (!(view2 instanceof BrushView)) {
                                        ((PhotoEditorView) drawController.parentView).removeView(view2);
                                    }
                                    ((List) drawController.redoViews).add(view2);
                                }
                            }
                            undoStack.empty();
                        }
                    }
                    return;
                }
                PhotoEditorView photoEditorView = editorActivity.photoEditorView;
                StringBuilder sb = new StringBuilder("undo: ");
                sb.append(photoEditorView.historyIndex);
                Log.d("TAG", sb.toString());
                // Index 0 is the first history entry, so undo stops there; with index 2 the
                // decrement below shows entry 1, and decrementing before the read keeps
                // historyIndex equal to the position of the bitmap on screen.
                if (photoEditorView.historyIndex <= 0) return;

                ArrayList arrayList = photoEditorView.bitmapHistory;
                photoEditorView.historyIndex--;
                photoEditorView.setImageSourceUndoRedo((Bitmap) ((ArrayList) arrayList).get(photoEditorView.historyIndex));
                return;
            default:
                // Redo: mode 1 steps forward through the image history, mode 4 through the brush strokes
                if (editorActivity.mode != 1) {
                    if (editorActivity.mode == 4) {
                        BrushView brushView2 = (BrushView) editorActivity.drawController.brushView;
                        if (brushView2 != null) {
                            Stack redoStack = brushView2.redoStack;
                            // Strokes of the popped group are pushed back in list order, and the
                            // group returns to undoStack so that it can be undone again as one
                            // step.
                            if (!redoStack.empty()) {
                                List list3 = (List) redoStack.pop();
                                Iterator it = list3.iterator();
                                while (it.hasNext()) {
                                    brushView2.strokes.push((DrawnStroke) it.next());
                                }
                                brushView2.undoStack.push(list3);
                                brushView2.invalidate();
                            }
                            CanvasChangeListener listener2 = brushView2.canvasChangeListener;
                            // The controller is told of a stroke addition even when redoStack was
                            // empty and nothing was restored.
                            if (listener2 != null) {
                                ((DrawController) listener2).onStrokeAdded(brushView2);
                            }
                            redoStack.empty();
                        }
                    }
                    return;
                }
                PhotoEditorView photoEditorView2 = editorActivity.photoEditorView;
                StringBuilder sb2 = new StringBuilder("redo: ");
                sb2.append(photoEditorView2.historyIndex);
                Log.d("TAG", sb2.toString());
                // Redo needs a later entry: with three bitmaps and historyIndex 2, 3 >= 3 so
                // nothing happens, while with historyIndex 1 the pre-increment below moves to 2
                // and shows that bitmap.
                if (photoEditorView2.historyIndex + 1 >= ((ArrayList) photoEditorView2.bitmapHistory).size()) return;

                photoEditorView2.setImageSourceUndoRedo((Bitmap) ((ArrayList) photoEditorView2.bitmapHistory).get(++photoEditorView2.historyIndex));
                return;
        }
    }
}
