package com.drabedex.ui.picker;

/** Provides data for {@link PickerView} Picker.
 *
 *          <p>
 *          This class is a base class for picker data adapters.
 *          Implement {@link #createElement(int, PickerView)}, {@link #getCount()} and
 *          {@link #indexOf(Object)}, and
 *          call {@link #refresh()} method, when your data source has been changed.
 * </p>
 */
public abstract class PickerAdapter<T>
{
    /** Return PickerElement for the index.
     * @param index element position
     * @return PickerElement
     */
    public final PickerElement<T> getElement(int index)
    {
        // Delegates to createElement on every call, so nothing is cached here. The picker passed
        // in is null until PickerView.setAdapter links this adapter.
        return createElement(index, picker);
    }

    /** Creates PickerElement for the index.*/
    public abstract PickerElement<T> createElement(int index, PickerView<T> picker);

    /** This method must return the number of elements in the data source.*/
    public abstract int             getCount();

    /**
     * This method must return index of element with specific value.
     * @param value element value
     */
    public abstract int             indexOf(T value);

    /**
     * PickerView, associated with this adapter.
     */
    PickerView<T> picker;

    /**
     * This method must be called when your data source has been changed.
     */
    public final void refresh()
    {
        // An adapter not yet linked to a view ignores refresh. The layout is rebuilt before the
        // redraw is posted, so the next draw uses the new data.
        if(picker != null)
        {
            picker.updateLayout();
            picker.postInvalidate();
        }
    }
}
