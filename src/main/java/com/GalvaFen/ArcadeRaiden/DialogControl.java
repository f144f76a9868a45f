/*
 * Shows Android UI on behalf of the game: exit and update confirmations, toasts, and a shared
 * progress spinner. Work is posted to Handlers bound to the thread that called Init, so callers on
 * other threads still get their UI shown on that thread. It also holds the purchase warning titles
 * and texts, which InitWarnnigText can overwrite from a single delimited string.
 */
package com.GalvaFen.ArcadeRaiden;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

public class DialogControl {
    private static Handler dialogHandler = null;
    private static Handler progressHandler = null;
    /**
     * One ProgressDialog shared by ShowProgressDialog and HideProgressDialog.
     */
    private static ProgressDialog mProgress = null;
    /**
     * Parallel to warningText: entry i of each array is the title and body of the i-th purchase
     * prompt, nine entries each.
     */
    static String[] warningTitle = {"消费提醒：","消费提醒：","消费提醒：","消费提醒：","消费提醒：",
            "消费提醒：","消费提醒：","消费提醒：","消费提醒："};
    static String[] warningText = {"尊敬的用户，点击确认即同意购买6颗炸弹\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
            "尊敬的用户，点击确认即同意购买补充护甲\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
            "尊敬的用户，点击确认即同意购买原地复活\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
            "尊敬的用户，点击确认即同意购买4万金币\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费4元，需发送1条短信，4元/条（不含通信费），点击“确认”进行购买。",
            "尊敬的用户，点击确认即同意购买火力礼包1\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费6元，需发送1条短信，6元/条（不含通信费），点击“确认”进行购买。",
            "尊敬的用户，点击确认即同意购买火力礼包2\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费20元，需发送1条短信，20元/条（不含通信费），点击“确认”进行购买。",
            "尊敬的用户，点击确认即同意购买火力礼包2\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。",
            "尊敬的用户，点击确认即同意购买火力礼包2\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。",
            "尊敬的用户，点击确认即同意购买火力礼包2\n" + "客服电话：4001234567\n" + "服务提供商：\n" + "资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。"};

    /**
     * Handler() binds to the calling thread's Looper, so this must be called on the UI thread
     * before any other method here.
     */
    public static void Init() {
        dialogHandler = new Handler();
        progressHandler = new Handler();
    }

    public static void ExitAppDialog() {
        dialogHandler.post(new Runnable() {
            public void run() {
                AlertDialog alertDialog = new AlertDialog.Builder(ArcadeRaiden.getContext())
                        .setMessage("Quit?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Yes hands exiting to SpendControl; No only lets the dialog
                                // close.
                                SpendControl.getInstance().onExit();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create();
                alertDialog.show();
            }
        });
    }

    public static void ShowDialogForUpdateApk(final String apkDownloadUrl) {
        dialogHandler.post(new Runnable() {
            public void run() {
                AlertDialog alertDialog = new AlertDialog.Builder(ArcadeRaiden.getContext())
                        .setMessage("游戏版本太低，是否更新？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The URL is captured in the listener and passed on only if the
                                // user accepts.
                                UpdateApk.DownLoadApk(apkDownloadUrl);
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create();
                alertDialog.show();
            }
        });
    }

    public static void showToastDialog(final String text) {
        dialogHandler.post(new Runnable() {
            public void run() {
                Toast.makeText(ArcadeRaiden.getContext(),text,Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void ShowProgressDialog() {
        progressHandler.post(new Runnable() {
            public void run() {
                // Created lazily on the first show and then kept, so later calls re-show the same
                // spinner.
                if (mProgress == null) {
                    // 初始化进度对话对象
                    mProgress = new ProgressDialog(ArcadeRaiden.getContext());
                    // 设置进度条风格
                    mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgress.setMessage("正在执行，请稍候...");
                    // Indeterminate spinner that cannot be cancelled, so only HideProgressDialog
                    // removes it.
                    mProgress.setIndeterminate(true);
                    // 设置不可取消
                    mProgress.setCancelable(false);
                }
                mProgress.show();
            }
        });
    }

    public static void HideProgressDialog(){
        progressHandler.post(new Runnable() {
            public void run() {
                if (mProgress != null) {
                    // hide rather than dismiss keeps the dialog reusable for the next
                    // ShowProgressDialog.
                    mProgress.hide();
                }
            }
        });
    }

    // 格式：标题+行1-行2-...#标题+行1-...
    public static void InitWarnnigText(String text){
        // The literal text "null" is treated like a missing value and leaves the defaults
        // unchanged.
        if(text == null || text.equals("null"))
            return;
        // Example: "T1+a-b#T2+c" gives title 0 "T1" with text "a\nb\n", and title 1 "T2" with text
        // "c\n". Entries past the ninth are ignored, and entries not supplied keep their defaults.
        String[] firstText = text.split("#");
        for(int i = 0; i < firstText.length; i++){
            // '+' is escaped because split takes a regex. Each section must contain a '+', or
            // reading secondText[1] throws ArrayIndexOutOfBoundsException. Text after a second '+'
            // is dropped.
            String[] secondText = firstText[i].split("\\+");
            if(i < warningTitle.length)
                warningTitle[i] = secondText[0];
            String[] thirdText = secondText[1].split("\\-");
            String textTmp = "";
            // Every line, the last included, ends with a newline.
            for(int k = 0; k < thirdText.length; k++){
                textTmp += thirdText[k];
                textTmp += "\n";
            }
            if(i < warningText.length)
                warningText[i] = textTmp;
        }
    }
}
