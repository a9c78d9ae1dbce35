/*
 * Drives the loading screen between the menu and play. Init loads three bitmaps once and zeroes
 * timer; update is called each tick to step through staged work; render draws the backdrop,
 * progress bar and frame. timer rises by 5, so every case value below is hit exactly once per
 * Init: at 100 the menu is released, from 200 to 290 GAME_START_Init runs ten times with
 * LODING_NUM 1 to 10, and at 360 loading ends on screen 20.
 */
package qy.sanguomm.com;

import Player.Player_2;

import Tools.ImageTools;
import Tools.Tools_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Loading
{
  Bitmap[] im;
  int timer;
  
  public void Init()
  {
    if (this.im == null)
    {
      // Seven slots, of which only 0 to 2 are filled; release frees the whole array.
      this.im = new Bitmap[7];
      this.im[0] = ImageTools.readBitMap_name_jpg("loading/loading");
      this.im[1] = ImageTools.readBitMap_name("loading/loading_time");
      this.im[2] = ImageTools.readBitMap_name("loading/loading_time1");
    }
    this.timer = 0;
  }
  
  public void render(Canvas canvas, Paint paint)
  {
    canvas.drawBitmap(this.im[0], 0.0F, 0.0F, paint);
    // timer is passed to paintImage together with a fixed 28, so the drawn part of im[1] grows as
    // loading advances.
    ImageTools.paintImage(canvas, this.im[1], 55.0F, 756.0F, 0, 0, this.timer, 28, paint);
    canvas.drawBitmap(this.im[2], 47.0F, 751.0F, paint);
  }
  
  public void update(GameVeiw gameVeiw)
  {
    // Steps from 0 by 5 (5, 10, …); after 360 no case matches again unless Init resets timer.
    this.timer += 5;
    switch (this.timer)
    {
    case 100: 
    	gameVeiw.Init_Menu_releas();
      break;
    case 200: 
      GameVeiw.LODING_NUM = 1;
      gameVeiw.GAME_START_Init();
      break;
    case 210: 
      GameVeiw.LODING_NUM = 2;
      gameVeiw.GAME_START_Init();
      break;
    case 220: 
      GameVeiw.LODING_NUM = 3;
      gameVeiw.GAME_START_Init();
      break;
    case 230: 
      GameVeiw.LODING_NUM = 4;
      gameVeiw.GAME_START_Init();
      break;
    case 240: 
      GameVeiw.LODING_NUM = 5;
      gameVeiw.GAME_START_Init();
      break;
    case 250: 
      GameVeiw.LODING_NUM = 6;
      gameVeiw.GAME_START_Init();
      break;
    case 260: 
      GameVeiw.LODING_NUM = 7;
      gameVeiw.GAME_START_Init();
      break;
    case 270: 
      GameVeiw.LODING_NUM = 8;
      gameVeiw.GAME_START_Init();
      break;
    case 280: 
      GameVeiw.LODING_NUM = 9;
      gameVeiw.GAME_START_Init();
      break;
    case 290: 
      GameVeiw.LODING_NUM = 10;
      gameVeiw.GAME_START_Init();
      break;
    case 360: 
      // im becomes null here, so render must not run again until Init reloads the bitmaps.
      release();
      SoundManager.stopMusic(SoundManager.music,3);
      GameVeiw.LODING_NUM = 0;
      // Outside Teach, play starts with isRUN false and track 4; in Teach, track 0 plays instead.
      if (!Wertvorrat.Teach)
      {
    	  GameVeiw.isRUN=false;
    	  SoundManager.createMusic(SoundManager.music, 4, true); 
      }
      else
      {
    	  SoundManager.createMusic(SoundManager.music, 0, true);  
      }
      Player_2.zd_levels=false;
      // Derived from the chosen plane; for example, NOW_PLANE 0 gives NOWHY 1.
      GameVeiw.NOWHY=GameVeiw.NOW_PLANE+1;
      Wertvorrat.load_player_levels();
      GameVeiw.CANVASINDEX = 20;
    }
  }
  
  public void release()
  {
    Tools_2.release(this.im);
    this.im = null;
  }
}
