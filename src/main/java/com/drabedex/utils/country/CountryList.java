/*
 * An empty final class that declares no fields or methods.
 */
package com.drabedex.utils.country;

public final class CountryList 
{
}
