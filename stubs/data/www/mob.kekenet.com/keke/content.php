<?xml version="1.0" encoding="UTF-8"?>
<root>
<title>BBC News: Night trains</title>
<content>Night trains come back to Europe.</content>
<type>1</type>
<page>1</page>
<mp3>bbc_old/news_30102.mp3</mp3>
<lrc>bbc_old/news_30102.lrc</lrc>
</root>
