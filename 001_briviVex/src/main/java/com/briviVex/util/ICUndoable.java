package com.briviVex.util;

public interface ICUndoable {

}
