package gui;

import Utils.AutoCompletion;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortTimeoutException;

import comm.Relogio;
import comm.SerialCommLeitura;

import ethernet.EnviarMensagemDisplayExterno;
import ethernet.Leitura;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import model.facade.BalancaFacade;
import model.facade.CameraFacade;
import model.facade.ClienteFacade;
import model.facade.ConfiguracaoFacade;
import model.facade.PesagemFacade;
import model.facade.ProdutoFacade;
import model.facade.TransportadoraFacade;
import model.facade.VeiculoFacade;
import model.pojo.Balanca;
import model.pojo.Camera;
import model.pojo.Configuracao;
import model.pojo.Conjunto;
import model.pojo.Pesagem;
import model.pojo.Produto;
import model.pojo.TipoVeiculo;
import model.pojo.Veiculo;

import net.sf.jasperreports.engine.JRException;

import reports.ReportFactory;

import standard.StandardException;
import standard.StandardLogger;

public class FrmPesagemSaida extends FrmDialogPadrao {

	private ArrayList<Veiculo> veiculos = VeiculoFacade.listAll();

	private static final long serialVersionUID = 1L;

	private JPanel mainContainer = null;

	private FrmPesagemPendente frmPesagemPendente = null;

	private Pesagem pesagem = null;

	private JPanel pnSouth = null;

	private JButton btSalvar = null;

	private JButton btCancelar = null;

	private JButton btNovaPesagem = null;

	private JLabel lbVeiculo = null;

	private JLabel lbBalanca = null;

	private JLabel lbMotorista = null;

	private JLabel lbProduto = null;

	private JTextField tfTransportadora = null;

	private JLabel lbTransportadora = null;

	private JLabel lbCliente = null;

	private JTextField tfCliente = null;

	private ArrayList<Balanca> balancas = BalancaFacade.listAll();

	private JTabbedPane tpCenter = null;

	private JPanel pnPesagem = null;

	private JLabel lbPesoSaida = null;

	private JTextField tfPesoSaida = null;

	private JLabel lbPesoBalanca = null;

	private JLabel lbPesoNotaFiscal = null;

	private JTextField tfPesoNotaFiscal = null;

	private JLabel lbDataHora = null;

	private JTextField tfDataHora = null;

	private JLabel lbNotaFiscal = null;

	private JTextField tfNotaFiscal = null;

	private JLabel lbObservacoes = null;

	private JTextArea taObservacoes = null;

	private JLabel lbPesagem = null;

	private JPanel pnPesos = null;

	private ArrayList<JLabel> titulos = new ArrayList<JLabel>();

	private ArrayList<JTextField> tflPesos = new ArrayList<JTextField>();

	private ArrayList<JLabel> restricoes = new ArrayList<JLabel>();

	private ArrayList<Double> vlrRestricoes = new ArrayList<Double>();

	private SerialCommLeitura leitura = null;

	private String portaCom;

	private int velocidade;

	private int digitos;

	private int posLeitura = 0;

	private short exit = 0;

	private Double pesoSaida = 0D;

	private Camera cameraFrontal = new Camera();

	private Camera cameraTraseira = new Camera();

	private ArrayList<Configuracao> configuracoes = ConfiguracaoFacade
			.listAll();

	private ArrayList<Produto> produtos = ProdutoFacade.listAll();

	private Configuracao configuracao = null;

	private int fatores;

	private Configuracao configuracaoVazia = null;

	private JLabel lbFatorUmidade = null;

	private JLabel lbVeiculo1 = null;

	private JLabel lbPesoEntrada = null;

	private JTextField tfPesoEntrada = null;

	private JLabel lbVeiculo2 = null;

	private JLabel lbVeiculo21 = null;

	private JPanel pnCampos = null;

	private JLabel lbDataHora1 = null;

	private boolean portaComIniciada = false;

	private JComboBox cbProduto = null;

	private JTextField tfPesoBalanca02;
	private JTextField tfPesoBalanca01;
	private JTextField tfContainer;
	private JLabel lblContainer;
	private JLabel lblSeloContainer;
	private JTextField tfSeloContainer;
	private SerialCommLeitura leitura2;
	private SerialCommLeitura displayExterno;
	
	private volatile boolean stopSoma = true;
	private int pesoBrutoVerificado;
	private volatile boolean stopBalancas = true;
	private volatile boolean stopSerialPort;
	private SerialPort serialBalanca01;
	private SerialPort serialBalanca02;

	public FrmPesagemSaida(FrmPesagemPendente frmPesagemPendente,
			Pesagem pesagem) {
		this.frmPesagemPendente = frmPesagemPendente;
		this.pesagem = pesagem;

		cameraFrontal.setLocalizacao("F");
		cameraTraseira.setLocalizacao("T");

		CameraFacade.restore(cameraFrontal);
		CameraFacade.restore(cameraTraseira);

		initialize();

		setPesagem(this.pesagem);

		mostrarHora();

		configuracao = configuracoes.get(0);
		fatores = configuracao.getFatores();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setContentPane(getMainContainer());
		this.setSize(561, 436);
		this.setResizable(false);
		this.setCenterDesktop();
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setTitle("Pesagem de Saída");
	}

	/**
	 * This method initializes mainContainer
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getMainContainer() {
		if (mainContainer == null) {
			mainContainer = new JPanel();
			mainContainer.setLayout(new BorderLayout());
			mainContainer.add(getPnSouth(), BorderLayout.SOUTH);
			mainContainer.add(getTpCenter(), BorderLayout.CENTER);
		}
		return mainContainer;
	}

	/**
	 * This method initializes pnSouth
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnSouth() {
		if (pnSouth == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setColumns(3);
			pnSouth = new JPanel();
			pnSouth.setLayout(gridLayout);
			pnSouth.setPreferredSize(new Dimension(0, 60));
			pnSouth.add(getBtNovaPesagem(), null);
			pnSouth.add(getBtCancelar(), null);
			pnSouth.add(getBtSalvar(), null);
		}
		return pnSouth;
	}

	/**
	 * This method initializes btSalvar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtSalvar() {
		if (btSalvar == null) {
			btSalvar = new JButton();
			btSalvar.setText("Salvar");
			btSalvar.setEnabled(false);
			btSalvar.setIcon(new ImageIcon(getClass().getResource(
					"/images/btSalvar.png")));
			btSalvar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					Cursor cursor = Cursor
							.getPredefinedCursor(Cursor.WAIT_CURSOR);
					mainContainer.setCursor(cursor);

					stopSoma = false;
					if (configuracao.getComunicacaoEthernet() == 0)
						stopSerialPort = false;
					else
						stopBalancas = false;
					
					getPesagem();

					btNovaPesagem.setEnabled(true);
					btCancelar.setEnabled(false);
					btSalvar.setEnabled(false);

					portaComIniciada = false;

					int sizeRestricoes = restricoes.size();
					for (int i = 0; i < tflPesos.size(); i++) {
						tflPesos.get(i).setText("");
						tflPesos.get(i).setBackground(Color.WHITE);
					}

					for (int i = 0; i < sizeRestricoes; i++) {
						restricoes.get(i).setForeground(Color.DARK_GRAY);
						restricoes.get(i).setText("");
					}

					posLeitura = 0;
					pesoSaida = 0D;
					tfPesoSaida.setText("");
					tfNotaFiscal.setText("");
					tfPesoNotaFiscal.setText("");

					gerarRelatorio("SF");

					cursor = Cursor.getDefaultCursor();
					mainContainer.setCursor(cursor);

					dispose();

				}
			});
		}
		return btSalvar;
	}

	/**
	 * This method initializes btCancelar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCancelar() {
		if (btCancelar == null) {
			btCancelar = new JButton();
			btCancelar.setText("Cancelar");
			btCancelar.setFont(new Font("Verdana", Font.PLAIN, 14));
			btCancelar.setEnabled(false);
			btCancelar.setIcon(new ImageIcon(getClass().getResource(
					"/images/btCancelar.png")));
			btCancelar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					stopSoma = false;
					if (configuracao.getComunicacaoEthernet() == 0)
						stopSerialPort = false;
					else
						stopBalancas = false;

					btNovaPesagem.setEnabled(true);
					btSalvar.setEnabled(false);
					btCancelar.setEnabled(false);

					tfPesoSaida.setText("0");
					tfNotaFiscal.setText("");
					tfPesoNotaFiscal.setText("");

					portaComIniciada = false;

				}
			});
		}
		return btCancelar;
	}

	/**
	 * This method initializes btNovaPesagem
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtNovaPesagem() {
		if (btNovaPesagem == null) {
			btNovaPesagem = new JButton();
			btNovaPesagem.setText("Iniciar Pesagem");
			btNovaPesagem.setFont(new Font("Verdana", Font.PLAIN, 14));
			btNovaPesagem.setIcon(new ImageIcon(getClass().getResource(
					"/images/btNovaPesagem.png")));
			btNovaPesagem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					btCancelar.setEnabled(true);
					btSalvar.setEnabled(true);
					btNovaPesagem.setEnabled(false);

					if (stopSoma == false)
						stopSoma = true;
					
					if (configuracao.getComunicacaoEthernet() == 0) {
						stopSerialPort = true;
						configuraDisplayExternoSerial(configuracao.getPortaComDisplayExterno());
						Thread t1 = new Thread(new Runnable() {
							public void run() {
								try {
									serialBalanca01 = SerialPort
											.getCommPort(configuracao
													.getPortaComBalanca01());
									serialBalanca01.setBaudRate(9600);
									serialBalanca01.setNumDataBits(8);
									serialBalanca01.setParity(SerialPort.NO_PARITY);
									serialBalanca01.setComPortTimeouts(
											SerialPort.TIMEOUT_READ_SEMI_BLOCKING,
											1500, 1500);
									serialBalanca01.openPort();
									InputStream is = serialBalanca01.getInputStream();
									while (stopSerialPort) {
										try {
										String weight = "";
										int data;
										data = is.read();
										Thread.sleep(1);
										if (data == 13) {
											for (int i = 0; i <= 7; i++) {
												data = is.read();
												weight += (char) data;
												Thread.sleep(1);
											}
											System.out
													.println(weight.substring(1)
															.replace(".", ""));
											tfPesoBalanca01
													.setText(String
															.valueOf(Integer
																	.parseInt(weight
																			.substring(
																					1)
																			.replace(
																					".",
																					""))));
										}
										} catch (SerialPortTimeoutException | NumberFormatException e) {
											// balança sem enviar (timeout) ou quadro malformado: segue lendo o próximo quadro
										}
									}
									serialBalanca01.closePort();
								} catch (Exception e) {
									if (serialBalanca01.isOpen())
										serialBalanca01.closePort();
									e.printStackTrace();
								}
								displayExterno.fecharCom();
							}
						});
						t1.start();

						Thread t2 = new Thread(new Runnable() {
							public void run() {
								try {
									serialBalanca02 = SerialPort
											.getCommPort(configuracao
													.getPortaComBalanca02());
									serialBalanca02.setBaudRate(9600);
									serialBalanca02.setNumDataBits(8);
									serialBalanca02.setParity(SerialPort.NO_PARITY);
									serialBalanca02.setComPortTimeouts(
											SerialPort.TIMEOUT_READ_SEMI_BLOCKING,
											1500, 1500);
									serialBalanca02.openPort();
									InputStream is = serialBalanca02.getInputStream();
									while (stopSerialPort) {
										try {
										String weight = "";
										int data;
										data = is.read();
										Thread.sleep(1);
										if (data == 13) {
											for (int i = 0; i <= 7; i++) {
												data = is.read();
												weight += (char) data;
												Thread.sleep(1);
											}
											System.out
													.println(weight.substring(1)
															.replace(".", ""));
											tfPesoBalanca02
													.setText(String
															.valueOf(Integer
																	.parseInt(weight
																			.substring(
																					1)
																			.replace(
																					".",
																					""))));
										}
										} catch (SerialPortTimeoutException | NumberFormatException e) {
											// balança sem enviar (timeout) ou quadro malformado: segue lendo o próximo quadro
										}
									}
									serialBalanca02.closePort();
								} catch (Exception e) {
									if (serialBalanca02.isOpen())
										serialBalanca02.closePort();
									e.printStackTrace();
								}
							}
						});
						t2.start();
					} else {
						stopBalancas = true;
						configuraBalanca01Ethernet();
						configuraBalanca02Ethernet();
					}

					Thread somaPeso = new Thread(new Runnable() {
						public void run() {

							while (stopSoma) {
								if (!tfPesoBalanca01.getText().equals("")
										&& !tfPesoBalanca02.getText().equals("")) {
									try {
										pesoBrutoVerificado = Integer
												.parseInt(tfPesoBalanca01.getText())
												+ Integer
														.parseInt(tfPesoBalanca02
																.getText());
										tfPesoSaida.setText(String
												.valueOf(pesoBrutoVerificado));
										String saida = null;
										if (String.valueOf(pesoBrutoVerificado)
												.length() == 1) {
											saida = "0000000"
													+ String.valueOf(pesoBrutoVerificado);
										}
										if (String.valueOf(pesoBrutoVerificado)
												.length() == 2) {
											saida = "000000"
													+ String.valueOf(pesoBrutoVerificado);
										}
										if (String.valueOf(pesoBrutoVerificado)
												.length() == 3) {
											saida = "00000"
													+ String.valueOf(pesoBrutoVerificado);
										}
										if (String.valueOf(pesoBrutoVerificado)
												.length() == 4) {
											saida = "0000"
													+ String.valueOf(pesoBrutoVerificado);
										}
										if (String.valueOf(pesoBrutoVerificado)
												.length() == 5) {
											saida = "000"
													+ String.valueOf(pesoBrutoVerificado);
										}
										if (String.valueOf(pesoBrutoVerificado)
												.length() == 6) {
											saida = "00"
													+ String.valueOf(pesoBrutoVerificado);
										}
										if (String.valueOf(pesoBrutoVerificado)
												.length() == 7) {
											saida = "0"
													+ String.valueOf(pesoBrutoVerificado);
										}

										if (configuracao
												.getComunicacaoEthernet() == 0)
											displayExterno
													.enviarMensagem("\u0002"
															+ saida + "\u0003");
										else {
											if (!(configuracao
													.getIpDisplayExterno()
													.equals("0")))
												EnviarMensagemDisplayExterno
														.enviarComando(
																configuracao
																		.getIpDisplayExterno(),
																configuracao
																		.getPortaDisplayExterno(),
																"\u0002"
																		+ saida
																		+ "\u0003");
										}
									} catch (Exception e) {
									}
								}
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					});
					somaPeso.start();

				}
			});
		}
		return btNovaPesagem;
	}

	/**
	 * This method initializes tfTransportadora
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfTransportadora() {
		if (tfTransportadora == null) {
			tfTransportadora = new JTextField();
			tfTransportadora.setEditable(false);
			tfTransportadora
					.setBounds(new java.awt.Rectangle(182, 142, 165, 26));
			tfTransportadora.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
		}
		return tfTransportadora;
	}

	/**
	 * This method initializes tfCliente
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfCliente() {
		if (tfCliente == null) {
			tfCliente = new JTextField();
			tfCliente.setEditable(false);
			tfCliente.setBounds(new java.awt.Rectangle(9, 142, 165, 26));
			tfCliente.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
		}
		return tfCliente;
	}

	/**
	 * This method initializes tpCenter
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getTpCenter() {
		if (tpCenter == null) {
			tpCenter = new JTabbedPane();
			tpCenter.addTab("Pesagem", new ImageIcon(getClass().getResource(
					"/images/miBalancas.png")), getPnPesagem(), null);
		}
		return tpCenter;
	}

	public void setPesagem(Pesagem pesagem) {
		ProdutoFacade.restore(pesagem.getProduto());
		TransportadoraFacade.restore(pesagem.getTransportadora());
		ClienteFacade.restore(pesagem.getCliente());

		posLeitura = 0;

		tfTransportadora.setText(pesagem.getTransportadora().getNome());
		tfCliente.setText(pesagem.getCliente().getNome());

		taObservacoes.setText(pesagem.getObservacao());
		tfPesoEntrada.setText(Integer.toString((int) pesagem.getPesoEntrada()));

		cbProduto.setSelectedItem(pesagem.getProduto().getDescricao());

		tfContainer.setText(pesagem.getContainer());
		tfSeloContainer.setText(pesagem.getSeloContainer());
		tfPesoEntrada.setText(String.valueOf((int) pesagem.getPesoEntrada()));

	}

	/**
	 * This method initializes pnPesagem
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnPesagem() {
		if (pnPesagem == null) {
			lbPesoEntrada = new JLabel();
			lbPesoEntrada.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lbPesoEntrada.setBounds(new java.awt.Rectangle(357, 11, 165, 14));
			lbPesoEntrada.setText("Peso de Entrada (kg)");
			lbObservacoes = new JLabel();
			lbObservacoes.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lbObservacoes.setBounds(new java.awt.Rectangle(9, 232, 338, 16));
			lbObservacoes.setText("Observações");
			lbNotaFiscal = new JLabel();
			lbNotaFiscal.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lbNotaFiscal.setBounds(new java.awt.Rectangle(9, 179, 165, 16));
			lbNotaFiscal.setText("Nota Fiscal");
			lbDataHora = new JLabel();
			lbDataHora.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lbDataHora.setBounds(new java.awt.Rectangle(9, 11, 165, 16));
			lbDataHora.setText("Data / Hora");
			lbPesoNotaFiscal = new JLabel();
			lbPesoNotaFiscal.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lbPesoNotaFiscal
					.setBounds(new java.awt.Rectangle(182, 179, 165, 17));
			lbPesoNotaFiscal.setText("Peso Nota Fiscal (kg)");
			lbPesoSaida = new JLabel();
			lbPesoSaida.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lbPesoSaida.setBounds(new java.awt.Rectangle(357, 214, 165, 16));
			lbPesoSaida.setText("Peso de Saída (kg)");
			lbCliente = new JLabel();
			lbCliente.setText("Cliente");
			lbCliente.setBounds(new java.awt.Rectangle(9, 125, 165, 14));
			lbCliente.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lbTransportadora = new JLabel();
			lbTransportadora.setText("Transportadora");
			lbTransportadora.setBounds(new java.awt.Rectangle(182, 125, 165, 14));
			lbTransportadora.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lbProduto = new JLabel();
			lbProduto.setText("Produto");
			lbProduto.setBounds(new java.awt.Rectangle(182, 70, 165, 14));
			lbProduto.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			pnPesagem = new JPanel();
			pnPesagem.setLayout(null);
			pnPesagem.add(getPnCampos(), null);
		}
		return pnPesagem;
	}

	/**
	 * This method initializes tfPesoSaida
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfPesoSaida() {
		if (tfPesoSaida == null) {
			tfPesoSaida = new JTextField();
			tfPesoSaida.setText("0");
			tfPesoSaida.setFont(new java.awt.Font("Phoenix Sans", Font.PLAIN, 38));
			tfPesoSaida.setBackground(Color.black);
			tfPesoSaida.setForeground(Color.green);
			tfPesoSaida.setHorizontalAlignment(JTextField.CENTER);
			tfPesoSaida.setBounds(new java.awt.Rectangle(357, 238, 165, 38));
			tfPesoSaida.setEditable(false);
		}
		return tfPesoSaida;
	}

	/**
	 * This method initializes tfPesoNotaFiscal
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfPesoNotaFiscal() {
		if (tfPesoNotaFiscal == null) {
			tfPesoNotaFiscal = new JTextField();
			tfPesoNotaFiscal.setText("");
			tfPesoNotaFiscal.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
			tfPesoNotaFiscal
					.setBounds(new java.awt.Rectangle(182, 195, 165, 26));
			tfPesoNotaFiscal.setEditable(true);

			tfPesoNotaFiscal.setText(Double.toString(pesagem
					.getPesoNotaFiscal()));

		}
		return tfPesoNotaFiscal;
	}

	/**
	 * This method initializes tfDataHora
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfDataHora() {
		if (tfDataHora == null) {
			tfDataHora = new JTextField();

			tfDataHora.setFont(new java.awt.Font("Dialog", Font.PLAIN, 16));
			tfDataHora.setBackground(Color.cyan);
			tfDataHora.setBounds(new java.awt.Rectangle(9, 31, 165, 26));
			tfDataHora.setHorizontalAlignment(JTextField.CENTER);
			tfDataHora.setEditable(false);

		}
		return tfDataHora;
	}

	/**
	 * This method initializes tfNotaFiscal
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfNotaFiscal() {
		if (tfNotaFiscal == null) {
			tfNotaFiscal = new JTextField();
			tfNotaFiscal.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
			tfNotaFiscal.setEditable(true);
			tfNotaFiscal.setBounds(new java.awt.Rectangle(9, 195, 165, 26));
			tfNotaFiscal.setText(pesagem.getNotaFiscal());
		}
		return tfNotaFiscal;
	}

	/**
	 * This method initializes taObservacoes
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getTaObservacoes() {
		if (taObservacoes == null) {
			taObservacoes = new JTextArea();
			taObservacoes.setWrapStyleWord(false);
			taObservacoes.setAutoscrolls(true);
			taObservacoes.setLineWrap(true);
			taObservacoes.setRows(3);
			taObservacoes.setBounds(new java.awt.Rectangle(9, 250, 338, 26));
			taObservacoes.setBorder(BorderFactory.createEtchedBorder());
		}
		return taObservacoes;
	}

	/**
	 * This method initializes pnPesos
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPanelPesos(Balanca b, TipoVeiculo tv) {

		GridBagLayout gbl = new GridBagLayout();
		this.pnPesos = new JPanel(gbl);
		titulos.clear();
		tflPesos.clear();
		restricoes.clear();
		vlrRestricoes.clear();

		if (b != null && tv != null) {
			GridBagConstraints gbc = null;
			int size = 0;

			gbc = new GridBagConstraints();
			gbc.insets = new Insets(2, 2, 2, 2);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weighty = 0;

			// Peso total
			if (b.getTipoBalanca() == 0) {

				double pesoMaximo = 0;
				int conjuntos = tv.getSizeConjuntos();

				for (int i = 0; i < conjuntos; i++) {
					Conjunto c = tv.getConjuntos().get(i);
					pesoMaximo += c.getPesoMaximo();
				}

				pnPesos.setSize(321, size += 30);
				gbc.gridy = 0;
				gbc.gridx = 0;
				JLabel lbTitulo = new JLabel("Peso: ");
				pnPesos.add(lbTitulo, gbc); // Add the title label.
				titulos.add(lbTitulo); // Add the title to an array to
										// future changes...
				gbc.gridy = 0;
				gbc.gridx = 1;
				gbc.weightx = 1;
				JTextField tfValor = new JTextField(); // Add the valor
															// TextField.
				tfValor.setEditable(false);
				tfValor.setHorizontalAlignment(SwingConstants.CENTER);
				pnPesos.add(tfValor, gbc);
				tflPesos.add(tfValor); // Add the field to an array
				gbc.gridy = 0;
				gbc.gridx = 2;
				gbc.weightx = 1;
				JLabel lbPesoMaximo = new JLabel();
				pnPesos.add(lbPesoMaximo, gbc);
				restricoes.add(lbPesoMaximo); // Add the restricão
													// to an array to
													// future changes...
				vlrRestricoes.add(pesoMaximo);

			}

			// Peso por Conjunto

			else if (b.getTipoBalanca() == 1) {

				int conjuntos = tv.getSizeConjuntos();
				double pesoMaximo = 0;

				for (int i = 0; i < conjuntos; i++) {
					Conjunto c = tv.getConjuntos().get(i);
					pesoMaximo += c.getPesoMaximo();
				}

				for (int i = 0; i < conjuntos; i++) {
					Conjunto c = tv.getConjuntos().get(i);
					pnPesos.setSize(pnPesos.getWidth(), size += 30);

					gbc.gridy = i;
					gbc.gridx = 0;
					gbc.weightx = 0.5;
					JLabel lbTitulo = new JLabel("Conjunto " + (i + 1) + ": ");
					pnPesos.add(lbTitulo, gbc);
					titulos.add(lbTitulo);

					gbc.gridy = i;
					gbc.gridx = 1;
					gbc.weightx = 0.5;
					JTextField tfValor = new JTextField();
					tfValor.setEditable(false);
					tfValor.setBackground(Color.WHITE);
					tfValor.setSize(new Dimension(70, 20));
					tfValor.setPreferredSize(new Dimension(70, 20));
					tfValor.setMinimumSize(new Dimension(70, 20));
					pnPesos.add(tfValor, gbc);
					tflPesos.add(tfValor);

					gbc.gridy = i;
					gbc.gridx = 2;
					gbc.weightx = 0.5;
					JLabel lbPesoMaximo = new JLabel();
					pnPesos.add(lbPesoMaximo, gbc);
					restricoes.add(lbPesoMaximo);
					vlrRestricoes.add(c.getPesoMaximo());

				}
			}

			// Peso por Eixo

			else if (b.getTipoBalanca() == 2) {

				ArrayList<Conjunto> conjuntos = tv.getConjuntos(); // Recebe
																	// o ArrayList
																	// inteiro
																	// (ponto
																	// de
																	// partida
																	// para
																	// escrever
																	// a GUI).
				int sizeConjuntos = conjuntos.size(); // Pega somente o
														// tamanho para
														// otimizar os
														// loop's.

				int pos = 0;
				for (int i = 0; i < sizeConjuntos; i++) { // Loop pelos conjuntos...
					Conjunto c = conjuntos.get(i);
					String eixo = c.getTipo();

					double pesoMaximoEixo = 0;

					if (eixo.length() > 0) {
						pesoMaximoEixo = c.getPesoMaximo() / eixo.length();
					}

					for (int j = 0; j < eixo.length(); j++) { // Loop
																				// pelos
																				// Eixos...

						pnPesos.setSize(pnPesos.getWidth(), size += 30);
						gbc.gridy = pos;
						gbc.gridx = 0;
						gbc.weightx = 0;
						JLabel lbTitulo = new JLabel("Eixo " + (pos + 1) + ": ");
						pnPesos.add(lbTitulo, gbc); // Add the title label.
						titulos.add(lbTitulo); // Add the title to an array to
												// future changes...
						gbc.gridy = pos;
						gbc.gridx = 1;
						gbc.weightx = 1;
						JTextField tfValor = new JTextField(); // Add the valor
																// TextField.
						tfValor.setEditable(false);
						pnPesos.add(tfValor, gbc);
						tflPesos.add(tfValor); // Add the field to an array
												// to future changes...
						gbc.gridy = pos;
						gbc.gridx = 2;
						gbc.weightx = 1;
						JLabel lbPesoMaximo = new JLabel();
						pnPesos.add(lbPesoMaximo, gbc);
						restricoes.add(lbPesoMaximo); // Add the restricão
														// to an array to
														// future changes...
						vlrRestricoes.add(pesoMaximoEixo);
						pos++;
					}
				}
			}
		}

		return this.pnPesos;
	}

	private JPanel getPnPesos() {
		if (pnPesos == null) {
			pnPesos = new JPanel();
		}
		return pnPesos;
	}

	/**
	 * This method configures port to communicate with Balanca.
	 * */
	public void configuraPortaCom(Balanca balanca) {
		portaCom = balanca.getPortaCom();
		velocidade = balanca.getVelocidade();
		digitos = balanca.getDigitos();

		leitura.habilitarLeitura();

		if (leitura.obterIdDaPorta()) {
			leitura.abrirPorta();
			leitura.lerDados();
			portaComIniciada = true;
		}

	}

	/**
	 * This method closes this dialog
	 * 
	 * @return void
	 */
	@Override
	public void dispose() {
		if (exit == 0) {
			btCancelar.doClick(0);
			if (leitura != null) {
				leitura.fecharCom();
			}
			exit = 1;
		}
		frmPesagemPendente.dispose();
		super.dispose();
	}

	/**
	 * Fills the Pesagem with the values of the form, saves it and returns it.
	 * 
	 * @return The updated Pesagem.
	 * @throws StandardException
	 */
	public Pesagem getPesagem() throws StandardException {

		Double pesoLiquido = Double.parseDouble(tfPesoSaida.getText())
				- pesagem.getPesoEntrada();
		if (pesoLiquido < 0) {
			pesoLiquido = pesoLiquido * -1;
		}

		Double difNotaFiscal = pesoLiquido
				- Double.parseDouble(tfPesoNotaFiscal.getText());
		if (difNotaFiscal < 0) {
			difNotaFiscal = difNotaFiscal * -1;
		}

		try {
			pesagem.setTipoPesagem(1);
			pesagem.setStatus(1);
			pesagem.setPesoLiquido(pesoLiquido);
			pesagem.setPesoSaida(Double.parseDouble(tfPesoSaida.getText()));
			pesagem.setObservacao(taObservacoes.getText());
			
			Date dataUtil = new Date(); 
			pesagem.setDataHoraSaida(new java.sql.Date(dataUtil.getTime()));
			
			StringBuffer data = new StringBuffer();
			StringBuffer hora = new StringBuffer();
			
			SimpleDateFormat sdfData = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat sdfHora = new SimpleDateFormat("HH:mm:ss");
			
			data.append(sdfData.format(dataUtil));
			hora.append(sdfHora.format(dataUtil));
			
			pesagem.setDataSaida(data.toString());
			pesagem.setHoraSaida(hora.toString());
			
			pesagem.setDtHrSaida(tfDataHora.getText());
			pesagem.setNotaFiscal(tfNotaFiscal.getText());
			pesagem.setOperadorSaida(frmPesagemPendente.getUsuario().getLogin());
			pesagem.setPesoNotaFiscal(Double.parseDouble(tfPesoNotaFiscal
					.getText()));

			pesagem.setDifNotaFiscal(difNotaFiscal);

			pesagem.setProduto(produtos.get(cbProduto.getSelectedIndex()));

			if (configuracoes.get(0).getPesagemManual() == 1) {
				pesagem.setPesagemManualSaida("Manual");
			}
			if (configuracoes.get(0).getPesagemManual() == 0) {
				pesagem.setPesagemManualSaida("Automático");
			}
			
			PesagemFacade.update(pesagem);
			
			JOptionPane.showMessageDialog(null,
					"<html><font color=blue>Pesagem salva com sucesso!</font>",
					"Informação", JOptionPane.INFORMATION_MESSAGE);

		} catch (NumberFormatException e) {
			StandardLogger.getInstance().getLogger()
					.error("Formato de número inválido. ", e);
			throw new StandardException("Formato de número inválido. ", e);
		} catch (Exception e) {
			StandardLogger.getInstance().getLogger()
					.error("Erro ao obter valores da Pesagem. ", e);
			throw new StandardException("Erro ao obter valores da Pesagem. ", e);
		}

		return pesagem;

	}

	public void mostrarHora() {
		Relogio relogio = new Relogio(tfDataHora);
		relogio.mostrarData(true);
		relogio.start();

	}

	public void gerarRelatorio(String opcao) {

		ReportFactory report = null;

		try {
			report = new ReportFactory();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		if (report == null) {
			return;
		}

		try {
			if (opcao.equals("F")) {
				report.geraRelatorioEntrada("src/reports/PesagemSaidaFatores.jrxml",
						(int) pesagem.getId());
			} else {
				report.geraRelatorioEntrada("src/reports/PesagemSaida.jrxml", (int) pesagem.getId());
			}

		} catch (JRException ex) {
			ex.printStackTrace();
		} catch (SQLException ee) {
			ee.printStackTrace();
		}
	}

	private Configuracao getConfiguracaoVazia() {
		if (configuracaoVazia == null) {
			configuracaoVazia = new Configuracao();
		}
		return configuracaoVazia;
	}

	/**
	 * This method initializes tfPesoEntrada
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfPesoEntrada() {
		if (tfPesoEntrada == null) {
			tfPesoEntrada = new JTextField();
			tfPesoEntrada.setFont(new java.awt.Font("Phoenix Sans", Font.PLAIN, 38));
			tfPesoEntrada.setForeground(Color.green);
			tfPesoEntrada.setEditable(false);
			tfPesoEntrada.setHorizontalAlignment(JTextField.CENTER);
			tfPesoEntrada.setBounds(new java.awt.Rectangle(357, 32, 165, 38));
			tfPesoEntrada.setBackground(Color.black);
		}
		return tfPesoEntrada;
	}

	/**
	 * This method initializes pnCampos
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnCampos() {
		if (pnCampos == null) {
			pnCampos = new JPanel();
			pnCampos.setLayout(null);
			pnCampos.setBounds(new java.awt.Rectangle(6, 10, 535, 288));
			pnCampos.setBorder(BorderFactory
					.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
			pnCampos.add(lbDataHora, null);
			pnCampos.add(getTfDataHora(), null);
			pnCampos.add(lbProduto, null);
			pnCampos.add(lbNotaFiscal, null);
			pnCampos.add(getTfNotaFiscal(), null);
			pnCampos.add(lbPesoNotaFiscal, null);
			pnCampos.add(getTfPesoNotaFiscal(), null);
			pnCampos.add(lbTransportadora, null);
			pnCampos.add(getTfTransportadora(), null);
			pnCampos.add(lbCliente, null);
			pnCampos.add(getTfCliente(), null);
			pnCampos.add(lbObservacoes, null);
			pnCampos.add(getTaObservacoes(), null);
			pnCampos.add(lbPesoEntrada, null);
			pnCampos.add(lbPesoSaida, null);

			pnCampos.add(getTfPesoEntrada(), null);

			pnCampos.add(getTfPesoSaida(), null);

			pnCampos.add(getCbProduto(), null);

			tfPesoBalanca02 = new JTextField();
			tfPesoBalanca02.setText("0");
			tfPesoBalanca02.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesoBalanca02.setForeground(Color.GREEN);
			tfPesoBalanca02.setFont(new Font("Phoenix Sans", Font.PLAIN, 38));
			tfPesoBalanca02.setEditable(false);
			tfPesoBalanca02.setBounds(new Rectangle(357, 205, 165, 44));
			tfPesoBalanca02.setBackground(Color.BLACK);
			tfPesoBalanca02.setBounds(358, 156, 165, 38);
			pnCampos.add(tfPesoBalanca02);

			JLabel lblPesoBalanca02 = new JLabel();
			lblPesoBalanca02.setText("Peso Balança 02 (kg)");
			lblPesoBalanca02.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lblPesoBalanca02.setBounds(new java.awt.Rectangle(357, 184, 165, 16));
			lblPesoBalanca02.setBounds(357, 137, 165, 16);
			pnCampos.add(lblPesoBalanca02);

			JLabel lblPesoBalanca01 = new JLabel();
			lblPesoBalanca01.setText("Peso Balança 01 (kg)");
			lblPesoBalanca01.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
			lblPesoBalanca01.setBounds(new java.awt.Rectangle(357, 184, 165, 16));
			lblPesoBalanca01.setBounds(357, 74, 165, 16);
			pnCampos.add(lblPesoBalanca01);

			tfPesoBalanca01 = new JTextField();
			tfPesoBalanca01.setText("0");
			tfPesoBalanca01.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesoBalanca01.setForeground(Color.GREEN);
			tfPesoBalanca01.setFont(new Font("Phoenix Sans", Font.PLAIN, 38));
			tfPesoBalanca01.setEditable(false);
			tfPesoBalanca01.setBounds(new Rectangle(357, 205, 165, 44));
			tfPesoBalanca01.setBackground(Color.BLACK);
			tfPesoBalanca01.setBounds(358, 93, 165, 38);
			pnCampos.add(tfPesoBalanca01);
			pnCampos.add(getTfContainer());
			pnCampos.add(getLblContainer());
			pnCampos.add(getLblSeloContainer());
			pnCampos.add(getTfSeloContainer());

		}
		return pnCampos;
	}

	private JComboBox getCbProduto() {
		if (cbProduto == null) {
			cbProduto = new JComboBox();
			cbProduto.setBounds(new java.awt.Rectangle(182, 88, 165, 26));
			AutoCompletion.enable(cbProduto);
			for (Produto produto : produtos) {
				cbProduto.addItem(produto.getDescricao());
			}
		}
		return cbProduto;
	}

	private JTextField getTfContainer() {
		if (tfContainer == null) {
			tfContainer = new JTextField();
			tfContainer.setText(null);
			tfContainer.setFont(new Font("Tahoma", Font.PLAIN, 12));
			tfContainer.setEditable(false);
			tfContainer.setBounds(new java.awt.Rectangle(9, 192, 165, 26));
			tfContainer.setBounds(184, 31, 165, 26);
		}
		return tfContainer;
	}

	private JLabel getLblContainer() {
		if (lblContainer == null) {
			lblContainer = new JLabel();
			lblContainer.setText("Container");
			lblContainer.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lblContainer.setBounds(new java.awt.Rectangle(9, 175, 165, 14));
			lblContainer.setBounds(184, 11, 165, 14);
		}
		return lblContainer;
	}

	private JLabel getLblSeloContainer() {
		if (lblSeloContainer == null) {
			lblSeloContainer = new JLabel();
			lblSeloContainer.setText("Selo Container");
			lblSeloContainer.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lblSeloContainer.setBounds(new java.awt.Rectangle(9, 175, 165, 14));
			lblSeloContainer.setBounds(9, 68, 165, 14);
		}
		return lblSeloContainer;
	}

	private JTextField getTfSeloContainer() {
		if (tfSeloContainer == null) {
			tfSeloContainer = new JTextField();
			tfSeloContainer.setText(null);
			tfSeloContainer.setFont(new Font("Tahoma", Font.PLAIN, 12));
			tfSeloContainer.setEditable(false);
			tfSeloContainer.setBounds(new java.awt.Rectangle(9, 192, 165, 26));
			tfSeloContainer.setBounds(9, 88, 165, 26);
		}
		return tfSeloContainer;
	}

	public void configuraBalanca01Serial(String portaSerial) {
		portaCom = portaSerial;
		velocidade = 9600;
		digitos = 1;
		leitura = new SerialCommLeitura(portaCom, velocidade, 0, digitos,
				tfPesoBalanca01, null, null);
		leitura.habilitarLeitura();

		if (leitura.obterIdDaPorta()) {
			leitura.abrirPorta();
			leitura.lerDados();
			portaComIniciada = true;
		}
	}

	public void configuraBalanca02Serial(String portaSerial) {
		portaCom = portaSerial;
		velocidade = 9600;
		digitos = 1;
		leitura2 = new SerialCommLeitura(portaCom, velocidade, 0, digitos,
				tfPesoBalanca02, null, null);
		leitura2.habilitarLeitura();

		if (leitura2.obterIdDaPorta()) {
			leitura2.abrirPorta();
			leitura2.lerDados();
			portaComIniciada = true;
		}
	}

	public void configuraDisplayExternoSerial(String portaSerial) {
		portaCom = portaSerial;
		velocidade = 9600;
		digitos = 1;
		displayExterno = new SerialCommLeitura(portaCom, velocidade, 0, digitos,
				tfPesoBalanca02, null, null);
		displayExterno.habilitarEscrita();

		if (displayExterno.obterIdDaPorta()) {
			displayExterno.abrirPorta();
			portaComIniciada = true;
		}
	}
	
	public void configuraBalanca01Ethernet() {
		Thread lerBalanca01 = new Thread(new Runnable() {
			public void run() {
				while (stopBalancas) {
					Leitura balanca01 = new Leitura();
					try {
						String pesoLido = balanca01.runCliente(
								configuracao.getIpBalanca01(),
								configuracao.getPortaBalanca01()).trim();
						if (pesoLido.length() == 6) {
							int peso = Integer.parseInt(pesoLido);
							tfPesoBalanca01.setText(String.valueOf(peso));
						}
						Thread.sleep(1000);
					} catch (InterruptedException | NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					}
				}
			}
		});
		lerBalanca01.start();
	}

	public void configuraBalanca02Ethernet() {
		Thread lerBalanca02 = new Thread(new Runnable() {
			public void run() {
				while (stopBalancas) {
					Leitura balanca02 = new Leitura();
					try {
						String pesoLido = balanca02.runCliente(
								configuracao.getIpBalanca02(),
								configuracao.getPortaBalanca02()).trim();
						if (pesoLido.length() == 6) {
							int peso = Integer.parseInt(pesoLido);
							tfPesoBalanca02.setText(String.valueOf(peso));
						}
						Thread.sleep(1000);
					} catch (InterruptedException | NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					}
				}
			}
		});
		lerBalanca02.start();
	}
}
