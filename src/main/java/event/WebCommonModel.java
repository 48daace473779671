/*
 * BaseEvent subtype whose event type comes from its settable type field rather than being fixed.
 * It also holds content and current-page strings, exposed through getters, setters and toString.
 */
package event;

import com.evtanix.ums.polaris.base.BaseEvent;

public class WebCommonModel extends BaseEvent {

    private int type;
    private String content;
    private String currPage;

    @Override
    public int getEventType() {
        // Type 1 maps to event type 12 and type 2 maps to 13; there is no default case, so other
        // values fall through.
        switch (type){
            case 1:
                return 12;
            case 2:
                return 13;
        }
        // Any other type, including the default 0 of a fresh model, yields -1.
        return -1;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCurrPage() {
        return currPage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    @Override
    public String toString() {
        return "WebCommonModel{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", currPage='" + currPage + '\'' +
                '}';
    }
}
