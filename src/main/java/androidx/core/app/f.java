package androidx.core.app;

public interface f {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
