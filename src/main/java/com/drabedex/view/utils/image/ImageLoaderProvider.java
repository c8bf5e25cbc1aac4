/*
 * Lets a Context hand a shared ContextImageLoader to views such as ImageLoaderView.
 */
package com.drabedex.view.utils.image;

public interface ImageLoaderProvider {
    public ContextImageLoader getImageLoader();
}
