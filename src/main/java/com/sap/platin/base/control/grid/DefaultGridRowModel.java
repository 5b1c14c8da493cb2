package com.sap.platin.base.control.grid;

import javax.swing.SizeSequence;

/**
 *  Default implementation of GridRowModel
 *  It contains information about size of the rows.
 */
public class DefaultGridRowModel implements GridRowModel {

  /** the dependent model */
  private SizeSequence mRowModel;
  /** the default size of the elements */
  private int mDefaultSize = 16;
  
  
  /** the size of maintained elements */
  private int mModelSize;
  
  /**
   * Get row index for position.
   * @return the row index for the position
   */
  @Override
  public int getRowIndex(int position) {

      // Only rows below mModelSize are stored in the SizeSequence. All rows from mModelSize onward
      // implicitly have mDefaultSize.
      int mHeight;
      
      if ( mRowModel == null ) { 
          mHeight = 0;
      } else {
          // End of the last stored row, where the uniformly sized implicit rows begin.
          mHeight = mRowModel.getPosition(mModelSize-1) + mRowModel.getSize(mModelSize-1);
      }
      
      if ( position < mHeight) {
          return mRowModel.getIndex(position);
      } else {
          // Example: two stored rows totaling 40, default 16, position 75 gives 2 + 35/16 = 4.
          return mModelSize + ( ( position - mHeight ) / mDefaultSize );
      }
  }
  
  /**
   * Get row start position.
   * @param index row number
   * @return absolute row start position
   */
  @Override
  public int getRowPosition(int index) {
      // A negative delta means the row is stored; otherwise it lies in the default-sized tail.
      final int delta = index - mModelSize;
      if ( delta < 0 ) {
          return mRowModel.getPosition(index);
      } else {
          final int top = ( mRowModel == null ) 
                            ? 0 
                            : mRowModel.getPosition(mModelSize-1) + mRowModel.getSize(mModelSize-1);
          // Example: stored rows end at 40, default 16, mModelSize 2, index 4 gives 40 + 32 = 72.
          return top + ( mDefaultSize * delta );
      }
  }
  
  /**
   * Treats row offset as origin. Example: row 2 starting at 40, position 20 gives absolute 60,
   * which is row 3, so the result is 1.
   */
  public int getRelativeRowIndex(int offset, int position) {
      final int p = getRowPosition(offset) + position;
      return getRowIndex(p) - offset;
  }
  
  /**
   * Get the row size for the index.
   * @param index row number
   * @return row size
   */
  @Override
  public int getRowSize(int index) {
      return ( mRowModel == null || index >= mModelSize )
            ? mDefaultSize : mRowModel.getSize(index);
  }
  
  /**
   * Insert rows into rowModel. 
   * @param start start index 
   * @param count number of rows to insert
   */
  @Override
  public void insertRows(int start, int count) {
      // Rows at or past mModelSize are implicit, so inserting there needs no storage. Inserted
      // rows get the default size and shift later stored rows down.
      if (start < mModelSize) {
        mRowModel.insertEntries(start, count, mDefaultSize);
        mModelSize += count;
      }
  }
  
  /**
   * Remove rows from RowModel.
   * Indices of subsequent rows will change!
   * @param start the start row
   * @param count number of rows to remove
   */
  @Override
  public void removeRows(int start, int count) {
      if (start < mModelSize) {
        // The count is clamped to the stored range; implicit rows beyond it need no removal.
        final int length = Math.min(mModelSize - start, count);
        mRowModel.removeEntries(start, length);
        mModelSize -= length;
      }
  }
  
  /**
   * Sets the size for a row.
   * @param index the row to change
   * @param size the new size for the row
   */
  @Override
  public void setRowSize(int index, int size) {
      if ( mRowModel == null ) {
          // Created lazily on the first explicit size, with every row up to index at default size.
          mRowModel = new SizeSequence(index+1, mDefaultSize);
          mModelSize = index + 1;
      }
   
      if ( index >= mModelSize ) {
          // Fills the gap up to index with default-sized entries. Example: mModelSize 2, index 5
          // inserts 4 entries at 2.
          mRowModel.insertEntries(mModelSize, index - mModelSize + 1, mDefaultSize);
          mModelSize = index + 1;
      }

      mRowModel.setSize(index, size);
  }

  /**
   * Returns the default row size.
   * This size is used, if not explicitly set.
   * @return the default rowSize
   */
  @Override
  public int getRowSize() {
      return mDefaultSize;
  }
  
  /**
   * Sets the default height for every row.
   * Any individual height changes will be discarded
   * @param size The new default height of a row
   */
  @Override
  public void setRowSize(int size) {
      // Drops every per-row size, so all rows take the new default.
      mRowModel = null;
      mModelSize = 0;
      
      mDefaultSize = size;
  }

  /**
   * Moves a series of rows forward or backward.
   * Indices of subsequent rows will change!
   * @param from The index of the first row to be moved
   * @param to The index of the last row to be moved
   * @param dest The first row will be moved to this position
   */
  @Override
  public void moveRows(int from, int to, int dest) {
      // Not yet implemented
  }
}
