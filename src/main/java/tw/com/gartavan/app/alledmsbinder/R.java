package tw.com.gartavan.app.alledmsbinder;

public final class R {
    private R() {}
}
