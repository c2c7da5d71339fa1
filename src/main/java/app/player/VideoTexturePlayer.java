/*
 * Shows one video or one still image in a TextureView of fixed pixel size. setupView sizes the
 * container and registers this object as the surface listener. Once the surface exists, a worker
 * thread either plays the video muted and looping, or draws the image once. applyTransform then
 * crops the content to fill the view at its own aspect ratio, centred unless an offset is set.
 * When the surface is destroyed, the player is stopped or the drawing thread interrupted, and the
 * Surface is released.
 */
package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import com.melletro.wanzhi.R;

import java.io.File;

public class VideoTexturePlayer extends BaseVideoView implements TextureView.SurfaceTextureListener {
  public String path = null;
  public Surface surface;
  public RelativeLayout container;
  public View rootView;
  /**
   * Only 0 selects video; every other value is treated as an image.
   */
  public int mediaType = 0; //0-视频 1 图片
  public int height = 0;
  public int width = 0;
  /**
   * A non-zero value is a pixel shift along the cropped axis and replaces centring.
   */
  public int offset = 0;

  /**
   * w and h are the container size in pixels, which setupView applies later.
   */
  public VideoTexturePlayer(Context context, String path, int mediaType, int w, int h,int offset) {
    super(context);
    this.width=w;
    this.path = path;
    this.mediaType = mediaType;
    this.height = h;
    this.offset = offset;
    rootView = view;
    container = view.findViewById(R.id.container);
    textureView = view.findViewById(R.id.textureView);
  }
  public TextureView textureView;
  public MediaPlayer mediaPlayer;
  public Thread drawThread;

  @Override
  public synchronized void setupView() {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
    params.width = width;
    params.height = height;
    System.out.println("params.width="+params.width);
    System.out.println("params.height="+params.height);
    container.setLayoutParams(params);

    // The texture view shares the container's layout params
    textureView.setLayoutParams(params);
    super.setupView();
    textureView.setSurfaceTextureListener(this);
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    // This Surface is shared with the worker threads and released when the texture is destroyed.
    this.surface = new Surface(surface);
    if (mediaType == 0) {
      new PrepareThread().start();
    } else {
      drawThread = new Thread(new ImageDrawThread());
      drawThread.start();
    }
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    System.out.println("onSurfaceTextureDestroyed onSurfaceTextureDestroyed");
    Surface released = this.surface;
    this.surface = null;
    if (mediaType == 0) {
      if (mediaPlayer != null) {
        mediaPlayer.stop();
        mediaPlayer.release();
      }
    } else {
      if (drawThread != null && drawThread.isAlive()) {
        drawThread.interrupt();
      }
    }
    // the surface made in onSurfaceTextureAvailable is given back once the player let go of it
    if (released != null) {
      released.release();
    }

    // Returning true lets the TextureView release the SurfaceTexture itself.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {

  }

  /*
   * player逻辑启动
   */
  public class PrepareThread extends Thread {
    @Override
    public void run() {
      try {
        mediaPlayer = new MediaPlayer();
        // Paths starting with http are streamed. An empty or null path falls to the file branch,
        // where new File(null) throws, and the exception is only logged.
        if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
          mediaPlayer.setDataSource(path);
        } else {
          File file = new File(path);
          mediaPlayer.setDataSource(file.getAbsolutePath());
        }
        mediaPlayer.setSurface(surface);
        mediaPlayer.setLooping(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Setting both channels to volume 0 keeps the video silent.
        mediaPlayer.setVolume(0, 0);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mp) {
            if (offset != 0) {
              applyTransform(VideoTexturePlayer.this, textureView.getWidth(), textureView.getHeight());
            }
            mediaPlayer.start();
          }
        });
        // prepare blocks this worker thread, not the caller, until the source is ready.
        mediaPlayer.prepare();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public class ImageDrawThread implements Runnable {
    @Override
    public void run() {
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      // a missing or undecodable image leaves the surface empty
      if (bitmap == null) {
        return;
      }
      Canvas canvas = surface.lockCanvas(new Rect());
      Paint paint = new Paint();
      Rect rect1 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      Rect rect2 = new Rect(0, 0, textureView.getWidth(), textureView.getHeight());
      // The bitmap is stretched over the whole view; applyTransform afterwards restores its aspect
      // ratio by cropping.
      canvas.drawBitmap(bitmap, rect1, rect2, paint);
      surface.unlockCanvasAndPost(canvas);
      // applyTransform decodes the file a second time to read the image size.
      applyTransform(VideoTexturePlayer.this, textureView.getWidth(), textureView.getHeight());
    }
  }



  /**
   * Reads the content size from the prepared player or by decoding the image file, so it is called
   * only after preparation or a successful decode.
   */
  public static void applyTransform(final VideoTexturePlayer videoSurfaceView, float viewWidth, float viewHeight) {
    Matrix matrix = new Matrix();
    int videoWidth=0;
    int videoHeight=0;
    if(videoSurfaceView.mediaType==0) {
      videoWidth = videoSurfaceView.mediaPlayer.getVideoWidth();
      videoHeight = videoSurfaceView.mediaPlayer.getVideoHeight();
    }else{
      Bitmap b = BitmapFactory.decodeFile(videoSurfaceView.path);
      videoWidth=b.getWidth();
      videoHeight=b.getHeight();
    }

    float widthRatio = viewWidth / (float)videoWidth;
    float heightRatio = viewHeight / (float)videoHeight;
    float xScale2=videoWidth/(float)viewWidth;
    float yScale2=videoHeight/(float)viewHeight;
    // TextureView stretches content to the view by default. Scaling by the content/view size first
    // undoes that stretch, so the uniform scale below keeps the aspect ratio.
    matrix.preScale(xScale2,yScale2);
    Log.d("matrix",matrix.toString());
    // The larger ratio wins, which gives a centre crop. For example, a 1080x1920 view showing
    // 1920x1080 video gives ratios 0.5625 and about 1.778, so the else branch scales the width to
    // about 3413 and shifts it by about -1167.
    if (widthRatio >= heightRatio) {
      // Scale to the view width, then offset vertically
      matrix.preScale(widthRatio,widthRatio);

      if (videoSurfaceView.offset!=0){
        matrix.postTranslate(0,videoSurfaceView.offset);
      }else{
        // scaledHeight is at least viewHeight here, so yOffset is zero or negative and trims the
        // top and bottom evenly.
        float scaledHeight = videoHeight * widthRatio;
        float yOffset = (viewHeight - scaledHeight) / 2;
        matrix.postTranslate(0,yOffset);
      }
    } else {
      // Scale to the view height, then offset horizontally
      matrix.preScale(heightRatio,heightRatio);

      if (videoSurfaceView.offset!=0){
        matrix.postTranslate(videoSurfaceView.offset,0);
      }else{
        float scaledWidth = videoWidth * heightRatio;
        float xOffset = (viewWidth - scaledWidth) / 2;
        matrix.postTranslate(xOffset,0);
      }
    }

    // postInvalidate is used because this can run on the drawing thread.
    videoSurfaceView.textureView.setTransform(matrix);
    videoSurfaceView.textureView.postInvalidate();
  }

}
