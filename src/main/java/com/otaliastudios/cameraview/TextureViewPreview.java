/*
 * Preview implementation backed by a TextureView inflated into the given parent. The view's
 * surface callbacks are forwarded to the superclass's b, c and g. The overrides expose the view,
 * report SurfaceTexture as the output class, report readiness only while a surface texture exists,
 * and size its buffer.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

class TextureViewPreview extends Preview {

    private final TextureView a;

    TextureViewPreview(Context context, ViewGroup parent) {
        super(context, parent);

        View root = View.inflate(context, R.layout.b, parent);
        a = ((TextureView) root.findViewById(R.id.c));
        a.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                TextureViewPreview.this.b(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                TextureViewPreview.this.c(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning true lets the TextureView release the SurfaceTexture itself after this
                // callback.
                TextureViewPreview.this.g();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    @Override
    View a() {
        return a;
    }

    @Override
    Class b() {
        return SurfaceTexture.class;
    }

    @Override
    boolean c() {
        // True only while e() returns a SurfaceTexture, which is null until the texture becomes
        // available.
        return e() != null;
    }

    @Override
    SurfaceTexture e() {
        return a.getSurfaceTexture();
    }

    @Override
    void a(int desiredWidth, int desiredHeight) {
        super.a(desiredWidth, desiredHeight);
        // Force the surface texture buffer size.
        if (a.getSurfaceTexture() != null) {
            a.getSurfaceTexture().setDefaultBufferSize(desiredWidth, desiredHeight);
        }
    }
}
