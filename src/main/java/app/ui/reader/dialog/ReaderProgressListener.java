/*
 * Callback that receives the selected progress as an int.
 */
package app.ui.reader.dialog;

public interface ReaderProgressListener {
  void onProgressSelected(int progress);
}
