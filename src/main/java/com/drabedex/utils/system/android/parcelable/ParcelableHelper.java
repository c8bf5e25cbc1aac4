/*
 * Reads and writes an object's @Parcelled fields to a Parcel by reflection. Both directions take
 * the field list from getAnnotatedFields. That method walks the class hierarchy once per class and
 * annotation and caches the list in a static map. As a result, writing and reading the same class
 * visit fields in the same order, and each value is matched to its field by position alone.
 */
package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Only fields annotated with {@link Parcelled} are serialized<br>
 * Fields have to inherit {@link Serializable} or {@link android.os.Parcelable}<br>
 */
public final class ParcelableHelper
{
	//region Fields

	private static HashMap<Class, ClassFieldCache> cache = new HashMap<Class, ClassFieldCache>();
	//endregion

	//region ClassFieldCache

	/**
	 * Pomocnicza klasa dla implementacji interfejsu Parcelable. Sluzy do cache'owania informacji
	 * o polach w danej klasie by nie trzeba bylo za kazdym razem sprawdzac pol klasy.
	 */
	private static final class ClassFieldCache
	{
		/**
		 * Field lists per annotation type for ownerClass, filled lazily by getAnnotatedFields.
		 */
		HashMap<Class<? extends Annotation>, List<Field>> fieldsByAnnotation;
		Class ownerClass;

		public ClassFieldCache(Class ownerClass)
		{
			fieldsByAnnotation = new HashMap<Class<? extends Annotation>, List<Field>>();
			this.ownerClass = ownerClass;
		}
	}
	//endregion

	//region Private methods

	@SuppressWarnings("unchecked")
	private static List<Field> getAnnotatedFields(Class ownerClass, Class<? extends Annotation> annotationClass)
	{
		ClassFieldCache cachedInfo;
		if(cache.containsKey(ownerClass)) cachedInfo = cache.get(ownerClass);
		else
		{
			cachedInfo = new ClassFieldCache(ownerClass);
			cache.put(ownerClass, cachedInfo);
		}

		List<Field> annotatedFieldList;
		if(cachedInfo.fieldsByAnnotation.containsKey(annotationClass)) annotatedFieldList = cachedInfo.fieldsByAnnotation.get(annotationClass);
		else
		{
			annotatedFieldList = new ArrayList<Field>();
			// Walks from the given class up through every superclass, so the class's own fields
			// come first, followed by each ancestor's. Order within one class is whatever
			// getDeclaredFields returns.
			while (ownerClass != null)
			{
				Field[] fields = ownerClass.getDeclaredFields();
				for (Field field : fields)
				{
					if (field.getAnnotation(annotationClass) != null) annotatedFieldList.add(field);
				}
				ownerClass = ownerClass.getSuperclass();
			}
			cachedInfo.fieldsByAnnotation.put(annotationClass, annotatedFieldList);
		}

		return annotatedFieldList;
	}
	//endregion

	//region Methods

	public static void readFields(Object object, Parcel source) throws java.lang.IllegalAccessException
	{
		List<Field> annotatedFieldList = getAnnotatedFields(object.getClass(), Parcelled.class);
		for (Field field : annotatedFieldList)
		{
			// Values are read in list order, so the parcel must have been written by writeFields
			// for the same class.
			Object value = source.readValue(object.getClass().getClassLoader());
			if (!field.isAccessible()) field.setAccessible(true);
			field.set(object, value);
		}
	}

	public static void writeFields(Object object, Parcel dest)
	{
		try
		{
			List<Field> annotatedFieldList = getAnnotatedFields(object.getClass(), Parcelled.class);

			for (Field field : annotatedFieldList)
			{
				if(field.getName().equals("goalResults"))
				{
					System.out.printf("");
				}
				if (!field.isAccessible()) field.setAccessible(true);
				Object value = field.get(object);

				// A collection that is not Serializable is copied into an ArrayList so writeValue
				// can store it as a list; the reader then receives an ArrayList.
				if (value != null && value instanceof Collection && !(value instanceof Serializable))
				{
					value = new ArrayList((Collection)value);
				}

				try
				{
					dest.writeValue(value);
				}
				catch (Exception e)
				{
					// Names the failing field. The outer catch wraps this again with the class
					// name, so the field message appears as the cause.
					throw new ParcelableException("Can't write field = " + field.getName(), e);
				}
			}
		}
		catch (Exception e)
		{
			throw new ParcelableException("Can't create parcel from " + object.getClass().getName(), e);
		}
	}
	//endregion
}
