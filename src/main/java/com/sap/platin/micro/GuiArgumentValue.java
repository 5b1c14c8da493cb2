package com.sap.platin.micro;

/**
 * One value given to a {@link GuiOptions} option on the command line.
 *
 * @param <T> type of the value
 */
public class GuiArgumentValue<T>
{
    private T mValue = null;

    public GuiArgumentValue(T value)
    {
        mValue = value;
    }

    public T getValue()
    {
        return mValue;
    }

    @Override
    public String toString()
    {
        return String.valueOf(mValue);
    }
}
