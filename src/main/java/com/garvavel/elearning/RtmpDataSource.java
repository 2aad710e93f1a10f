/*
 * Adapts RtmpClient to ExoPlayer's DataSource. open connects to the spec's URI and reports an
 * unknown length, read passes bytes straight from the client, and close disconnects it. The nested
 * factory gives the player a new instance, and so a new client, on each createDataSource call.
 */
package com.garvavel.elearning;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import net.butterflytv.rtmp_client.RtmpClient;

public class RtmpDataSource implements DataSource {
    private final RtmpClient rtmpClient = new RtmpClient();
    private Uri uri;

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String url = dataSpec.uri.toString();
        try {
            // Only the URI string is used; the spec's position and length are not passed to the
            // client.
            rtmpClient.open(url, false);
            uri = dataSpec.uri;
            // The length is unknown.
            return C.LENGTH_UNSET;
        } catch (Exception e) {
            e.printStackTrace();
            // The player sees the failure; uri keeps its previous value.
            throw new IOException(e);
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {

    }

    @Override
    public void close() throws IOException {
        rtmpClient.close();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return rtmpClient.read(buffer, offset, readLength);
    }

    public static class RtmpDataSourceFactory implements DataSource.Factory {
        @Override
        public DataSource createDataSource() {
            return new RtmpDataSource();
        }
    }
}
