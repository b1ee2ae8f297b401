/*
 * Swaps a metadata error for EMPTY_ERROR after opening the snackbar, so the error does not end the
 * combined stream.
 */
package com.global.playbar.expanded

import com.global.playbar.data.PlaybarMetadata
import io.reactivex.functions.Function

internal class MetadataErrorMapper(val owner: ConnectivityLambda) : Function<Throwable, PlaybarMetadata> {
    override fun apply(it: Throwable): PlaybarMetadata {
        owner.openSnackBar.invoke()

        return PlaybarMetadata.EMPTY_ERROR
    }
}
