/*
 * Animates items that rise from a start point to an end point along quadratic Bezier curves,
 * fading as they go. addItem queues data and starts a worker thread on the first call. That thread
 * spawns at most one queued item per 200 ms, reusing a finished Particle when one is available,
 * advances all active particles and posts a redraw. onDraw paints each particle with the
 * provider's bitmap and clears invalidatePending, which the worker waits on, so positions advance
 * once per drawn frame. itemsLock guards the active list between the two threads. Detaching stops
 * the loop, after which the worker resets all state.
 */
package com.belvodex.ths.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class DivergeView extends View implements Runnable {
    private static final int START_OFFSET_Y = 100;
    private static final int DEFAULT_CAPACITY = 30;
    private static final int OFFSET_DIVIDER = 3;
    //每次移动贝塞尔曲线的t值增量,越小,移动越慢
    private static final Float STEP = 0.01F;
    private static final Float MAX_ALPHA = 255.0F;
    //连续两次产生子对象之间的时间间隔（毫秒）
    private static final Long SPAWN_INTERVAL = 200l;
    //随机数
    protected final Random random = new Random();
    private Paint paint;
    private Thread thread;
    private DivergeViewProvider provider;
    /**
     * volatile because it is written on the UI thread by onDetachedFromWindow and read by the
     * worker loop.
     */
    private volatile boolean running;
    private boolean invalidatePending;
    protected ArrayList<Particle> activeItems;
    //等待渲染的数据
    protected List<Object> dataQueue;
    //起点
    protected PointF startPoint;
    //终点
    protected PointF endPoint;
    //用于缓存动画已完成,下次生命周期中可复用的对象
    protected ArrayList<Particle> finishedItems;
    private long lastSpawnTime;
    private final Object itemsLock = new Object();

    public DivergeView(Context context) {
        this(context, null);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivergeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        finishedItems = new ArrayList<>();
        lastSpawnTime = 0;
        running = true;
        invalidatePending = false;
        initPaint();
    }

    /**
     * 根据贝塞尔函数的移动  移动爱心
     */
    private void updatePositions() {
        // Evaluates B = s²·P0 + 2s·t·C + t²·E, where P0 is the view's current startPoint. At s = t
        // = 0.5 that gives 0.25·start + 0.5·control + 0.25·end. A particle moves to finishedItems
        // once its y reaches the end's y, and i-- keeps the loop on the element shifted into slot
        // i.
        for (int i = 0; i < activeItems.size(); i++) {
            Particle item = activeItems.get(i);
            // 1-t 取自增量之前的进度
            float s = 1.0F - item.progress;
            item.progress += STEP;
            item.x = (startPoint.x * s * s + 2.0F * s * item.progress * item.controlPoint.x + item.progress * item.progress * item.endPoint.x);
            item.y = (startPoint.y * s * s + 2.0F * s * item.progress * item.controlPoint.y + item.progress * item.progress * item.endPoint.y);
            if (item.y <= item.endPoint.y) {
                activeItems.remove(i);
                finishedItems.add(item);
                i--;
            }
        }
    }

    //初始化贝塞尔曲线的开始爱心,
    private void spawnNextItem() {
        long cur = System.currentTimeMillis();
        // Takes only the head of the queue, so five items added at once appear over about one
        // second. A recycled particle keeps its old control and end points; reset only rewinds its
        // progress and position, and the data is replaced.
        if (!dataQueue.isEmpty() && cur - lastSpawnTime > SPAWN_INTERVAL) {
            lastSpawnTime = System.currentTimeMillis();
            Particle particle = null;
            if (!finishedItems.isEmpty()) {
                //直接取的移动完终点就添加到Finish队列里的对象,进行复用
                particle = finishedItems.get(0);
                finishedItems.remove(0);
            }
            if (particle == null) {
                particle = createItem(dataQueue.get(0));
            }
            particle.reset();
            particle.data = dataQueue.get(0);
            activeItems.add(particle);
            dataQueue.remove(0);
        }
    }

    //随机获取一个点
    private PointF randomPoint(int divider, int offset) {
        PointF pointF = new PointF();
        // Returns a random point inside the view. With divider 2, offset 3, width 900 and no
        // padding, x = nextInt(450) + 300, so x falls in 300..749; y is computed the same way from
        // the height.
        pointF.x = ((float) random.nextInt((int) (getMeasuredWidth() - getPaddingRight() + getPaddingLeft()) / divider) + getMeasuredWidth() / offset);
        pointF.y = ((float) random.nextInt((int) (getMeasuredHeight() - getPaddingBottom() + getPaddingTop()) / divider) + getMeasuredHeight() / offset);
        return pointF;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    protected Particle createItem(Object data) {
        // Without a set endPoint, each new particle gets a random x at the top edge (y 0). The
        // default startPoint is the horizontal center, 100px above the bottom, and once set it is
        // kept for all later particles.
        PointF end = endPoint == null ? new PointF(random.nextInt(getMeasuredWidth()), 0.0F) : endPoint;
        if (startPoint == null) startPoint = new PointF((float) (getMeasuredWidth() / 2), (float) (getMeasuredHeight() - START_OFFSET_Y));
        return new Particle(startPoint.x, startPoint.y, randomPoint(2, OFFSET_DIVIDER), end, data);
    }

    public boolean isRunning() {
        return running;
    }

    public void reset() {
        // All lists are nulled, so addItem must recreate the active list and the queue before the
        // worker can run again.
        clearAll();
        endPoint = null;
        startPoint = null;
        activeItems = null;
        dataQueue = null;
        finishedItems = null;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public void addItem(Object data) {
        // Lists are created lazily on the caller's thread. dataQueue is synchronized because the
        // caller adds to it while the worker removes from it.
        if (activeItems == null) activeItems = new ArrayList<>(DEFAULT_CAPACITY);
        if (dataQueue == null) {
            dataQueue = Collections.synchronizedList(new ArrayList<>(DEFAULT_CAPACITY));
        }
        dataQueue.add(data);
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public void clearAll() {
        if (activeItems != null) activeItems.clear();
        if (dataQueue != null) dataQueue.clear();
        if (finishedItems != null) finishedItems.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Alpha is 255·y/startY: fully opaque at the start height and fading toward 0 at y 0, so a
        // particle halfway up is drawn at about 127.
        if (running && provider != null && activeItems != null) {
            synchronized (itemsLock) {
                Iterator iterator = activeItems.iterator();
                while (iterator.hasNext()) {
                    Particle item = (Particle) iterator.next();
                    paint.setAlpha((int) (MAX_ALPHA * item.y / startPoint.y));
                    canvas.drawBitmap(provider.getBitmap(item.data), item.x, item.y, paint);
                }
            }
        }
        invalidatePending = false;
    }

    @Override
    public void run() {
        while (running) {
            // Advances only after the previous frame has been drawn (invalidatePending false) and
            // once a provider and the lists exist.
            if (provider != null && dataQueue != null && !invalidatePending && (activeItems != null)) {
                synchronized (itemsLock) {
                    spawnNextItem();
                    if (!activeItems.isEmpty()) {
                        //效果实现方法
                        updatePositions();
                        invalidatePending = true;
                        postInvalidate();
                    }
                }
            }
        }
        // Runs on the worker thread after the loop exits and clears every list.
        reset();
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    //为每个数据项提供要绘制的位图
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object item);
    }

    /**
     * Holds one flying item's progress and position along its curve. controlPoint is a fresh
     * random point for each particle; endPoint can be the view's shared endPoint object.
     */
    public static class Particle {

        private float progress;
        private float x;
        private float y;
        private float startX;
        private float startY;
        private PointF controlPoint;
        private PointF endPoint;
        private Object data;

        public Particle(float x, float y, PointF controlA, PointF controlB, Object data) {
            progress = 0.0F;
            this.endPoint = controlB;
            this.x = x;
            this.y = y;
            startX = x;
            startY = y;
            controlPoint = controlA;
            this.data = data;
        }

        public void reset() {
            progress = 0.0F;
            x = startX;
            y = startY;
        }
    }
}
