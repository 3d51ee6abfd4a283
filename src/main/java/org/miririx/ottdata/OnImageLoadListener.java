/*
 * Callback reporting an image load as either a file or an exception.
 */
package org.miririx.ottdata;

import java.io.File;

public interface OnImageLoadListener {

    void onSuccess(File resource);

    void onFailure(Exception e);
}
